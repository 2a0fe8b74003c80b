/*
 * Empty singleton object with no members, declared in the images package.
 */
package com.melvalia.translation.login.images

object ResImages
