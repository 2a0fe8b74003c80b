package com.melvalia.translation.translate.utils
