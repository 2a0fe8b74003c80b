/*
 * Runs a falling-card translation quiz as Compose state that the UI reads and drives. Translation
 * pairs come from a fixed demo list, and startGame resets the counters and launches a coroutine
 * loop that spawns cards on a timer. Cards fall only when the UI calls updateFrame. judgeCard and
 * missed cards update score, combo, lives and speed. Each result also sets a short-lived feedback
 * message. Losing the last life sets GAME_OVER and cancels the spawn loop.
 */
package com.melvalia.translation.translate.ui.game

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvalia.compose.ai.bean.StreamMessage
import com.melvalia.compose.ai.service.aiService
import com.melvalia.compose.ai.service.asFlow
import com.melvalia.compose.ai.service.asStreamMessageFlow
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.scope
import com.melvalia.translation.helper.toastState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.math.max

/**
 * Public counters have private setters, so only the game methods below change them. Every property
 * is snapshot state, so composables that read it recompose on change.
 */
class GameViewModel : ViewModel() {

    // Game State
    var gameState by mutableStateOf(GameState.IDLE)
        private set

    /**
     * Starts at 0 in startGame and only grows, in handleCorrectJudgment.
     */
    var score by mutableIntStateOf(0)
        private set

    /**
     * Reset to 3 per game. Each wrong answer or missed card takes one, and reaching 0 or below
     * ends the game.
     */
    var lives by mutableIntStateOf(3)
        private set

    /**
     * Length of the current run of correct judgments, cleared by any wrong answer or miss. It sets
     * both the score multiplier and the feedback wording.
     */
    var combo by mutableIntStateOf(0)
        private set

    var maxCombo by mutableIntStateOf(0)
        private set

    /**
     * Multiplies the fall rate in updateFrame and rises by 0.1 when the score crosses a multiple
     * of 50.
     */
    var currentSpeed by mutableFloatStateOf(1.0f)
        private set

    // Game Cards
    val cards = mutableStateListOf<GameCard>()
    /**
     * Source of spawned cards. startGame refuses to run while this is empty.
     */
    private val translationPairs = mutableListOf<TranslationPair>()
    /**
     * Kept in step with translationPairs and passed as the pool for wrong answers on incorrect
     * cards.
     */
    private val allTranslations = mutableListOf<String>()
    /**
     * Card ids count up from 0 per game, so judgeCard can find a card even after earlier entries
     * were removed and indices shifted.
     */
    private var nextCardId by mutableLongStateOf(0L)

    // Game Loop
    private var gameLoopJob: Job? = null

    // Spawn timing (Compose-safe state)
    private var lastSpawnTime by mutableLongStateOf(0L)
    /**
     * The loop compares against this with a strict greater-than and polls every 100 ms, so cards
     * arrive about 2.5 to 2.6 s apart.
     */
    private val spawnInterval = 2500L // 每2.5秒生成一张卡片

    // Generation State
    var generationTopic by mutableStateOf("")
    var generationHint by mutableStateOf("")

    // Demo data loaded state
    private var isDemoDataLoaded = false

    // Feedback State
    var feedbackState by mutableStateOf<FeedbackState>(FeedbackState.None)
        private set
    var feedbackMessage by mutableStateOf("")  // 反馈消息文本
        private set

    /**
     * Holds the pending clear timer so showFeedback can cancel it.
     */
    private var feedbackJob: Job? = null

    /**
     * Both fields are set now and cleared after duration ms. Each call cancels the earlier timer,
     * so a newer message is not cleared early.
     */
    private fun showFeedback(state: FeedbackState, message: String, duration: Long = 2000L) {
        feedbackState = state
        feedbackMessage = message
        feedbackJob?.cancel()
        feedbackJob = viewModelScope.launch {
            delay(duration)
            feedbackState = FeedbackState.None
            feedbackMessage = ""
        }
    }

    /**
     * Load demo translation pairs for immediate gameplay
     * This provides playable content while AI generation is not yet implemented
     */
    private fun loadDemoData() {
        // A repeat call keeps the already loaded pairs and only restores READY and the hint, so
        // the lists are not rebuilt.
        if (isDemoDataLoaded) {
            gameState = GameState.READY
            generationHint = "已加载 ${translationPairs.size} 对 Demo 翻译数据"
            return
        }

        // Both lists are cleared together so allTranslations stays aligned with translationPairs.
        translationPairs.clear()
        allTranslations.clear()

        val demoPairs = listOf(
            TranslationPair("Hello", "你好"),
            TranslationPair("World", "世界"),
            TranslationPair("Computer", "计算机"),
            TranslationPair("Programming", "编程"),
            TranslationPair("Kotlin", "科特林"),
            TranslationPair("Android", "安卓"),
            TranslationPair("Compose", "撰写"),
            TranslationPair("Multiplatform", "多平台"),
            TranslationPair("Translation", "翻译"),
            TranslationPair("Application", "应用"),
            TranslationPair("Development", "开发"),
            TranslationPair("Interface", "界面"),
            TranslationPair("Function", "函数"),
            TranslationPair("Variable", "变量"),
            TranslationPair("Class", "类"),
            TranslationPair("Object", "对象"),
            TranslationPair("Method", "方法"),
            TranslationPair("Property", "属性"),
            TranslationPair("Constructor", "构造函数"),
            TranslationPair("Inheritance", "继承")
        )

        // Fills both lists from the 20 fixed pairs, so the hint reads 20 pairs.
        demoPairs.forEach { pair ->
            translationPairs.add(pair)
            allTranslations.add(pair.translatedText)
        }

        // The flag is set last, after the lists are filled and the state is READY.
        gameState = GameState.READY
        generationHint = "已加载 ${translationPairs.size} 对 Demo 翻译数据"
        isDemoDataLoaded = true
    }

    /**
     * Generate translation pairs based on user's topic
     * AI generation is disabled - demo data is used instead
     */
    fun generateTranslationPairs(topic: String) {
        // A blank topic only shows a toast and leaves gameState untouched.
        if (topic.isBlank()) {
            scope.launch { toastState.show("请输入主题") }
            return
        }

        // Set generating state
        gameState = GameState.GENERATING
        // GENERATING is set and then replaced straight away by READY in loadDemoData.
        generationHint = "正在生成翻译对..."

        // DISABLED - Load demo data instead of AI generation
        loadDemoData()
        return

        // DISABLED - AI generation
        viewModelScope.launch {
            try {
                val content = StringBuilder()
                aiService.generateGamePairs(topic)
                    .asFlow()
                    .asStreamMessageFlow()
                    .collect{
                        Logger.d("GameViewModel", "msg: $it")
                        when (it) {
                            is StreamMessage.Part -> {
                                content.append(it.part)
                                generationHint = "正在生成... (${content.length} 字符)"
                            }

                            is StreamMessage.Error -> {
                                scope.launch { toastState.show("生成失败: ${it.error}") }
                                gameState = GameState.IDLE
                            }

                            is StreamMessage.End -> {
                                parseTranslationPairs(content.toString())
                            }

                            else -> {

                            }
                        }
                    }
            } catch (e: Exception) {
                Logger.e("GameViewModel", "generateTranslationPairs: ", e)
                scope.launch { toastState.show("生成失败: ${e.message}") }
                gameState = GameState.IDLE
            }
        }
    }

    /**
     * Parse the AI response text into translation pairs
     */
    private fun parseTranslationPairs(content: String) {
        try {
            // Clear existing pairs
            translationPairs.clear()
            allTranslations.clear()

            // Parse lines containing "|||"
            val lines = content.lines().map { it.trim() }.filter {
                it.isNotBlank() && it.contains("|||")
            }

            lines.forEach { line ->
                val parts = line.split("|||")
                if (parts.size == 2) {
                    val source = parts[0].trim()
                    val translation = parts[1].trim()
                    if (source.isNotEmpty() && translation.isNotEmpty()) {
                        translationPairs.add(TranslationPair(source, translation))
                        allTranslations.add(translation)
                    }
                }
            }

            if (translationPairs.size >= 10) {
                gameState = GameState.READY
                generationHint = "已生成 ${translationPairs.size} 对翻译，准备开始游戏！"
                scope.launch { toastState.show("生成成功！共 ${translationPairs.size} 对翻译") }
            } else {
                scope.launch { toastState.show("生成的翻译对不足，请重试") }
                gameState = GameState.IDLE
            }

        } catch (e: Exception) {
            Logger.e("GameViewModel", "parseTranslationPairs: ", e)
            scope.launch { toastState.show("解析失败: ${e.message}") }
            gameState = GameState.IDLE
        }
    }

    /**
     * Start the game with current translation pairs
     */
    fun startGame() {
        if (translationPairs.isEmpty()) {
            scope.launch { toastState.show("请先生成翻译对") }
            return
        }

        // Reset game state
        score = 0
        // Every counter returns to its starting value and the card ids restart at 0. Feedback that
        // is still showing is left to expire on its own timer.
        lives = 3
        combo = 0
        maxCombo = 0
        currentSpeed = 1.0f
        cards.clear()
        nextCardId = 0

        // PLAYING must be set before startGameLoop, because the loop condition checks it and
        // updateFrame ignores calls in any other state.
        gameState = GameState.PLAYING

        // Start game loop
        startGameLoop()
    }

    /**
     * Pause the game
     */
    fun pauseGame() {
        // Only a running game can pause. Cancelling the job stops spawning, and updateFrame stops
        // moving cards because of the state check.
        if (gameState == GameState.PLAYING) {
            gameState = GameState.PAUSED
            gameLoopJob?.cancel()
        }
    }

    /**
     * Resume the game
     */
    fun resumeGame() {
        // startGameLoop resets lastSpawnTime, so after a resume the next card waits a full
        // interval again.
        if (gameState == GameState.PAUSED) {
            gameState = GameState.PLAYING
            startGameLoop()
        }
    }

    /**
     * Restart the game
     */
    fun restartGame() {
        // Same as startGame, which cancels any running loop before it starts a new one.
        startGame()
    }

    /**
     * Back to idle state
     */
    fun backToIdle() {
        // Pairs and score are kept, so startGame can run again without reloading data.
        gameLoopJob?.cancel()
        gameState = GameState.IDLE
        cards.clear()
    }

    /**
     * Main game loop
     */
    private fun startGameLoop() {
        // Cancelling first ensures at most one loop spawns cards at a time.
        gameLoopJob?.cancel()
        gameLoopJob = viewModelScope.launch {
            // Timing starts from launch, so the first card appears about 2.5 s after start or
            // resume, not at once.
            lastSpawnTime = System.currentTimeMillis()
            // The loop also exits on its own once gameState leaves PLAYING, for example after game
            // over.
            while (isActive && gameState == GameState.PLAYING) {
                val currentTime = System.currentTimeMillis()

                // Check if it's time to spawn a new card
                if (currentTime - lastSpawnTime > spawnInterval && cards.size < 3) {
                    // No card spawns while 3 are on screen. lastSpawnTime is not updated then, so
                    // a card spawns on the next tick after one leaves.
                    spawnCard()
                    lastSpawnTime = currentTime
                }

                // This only sets the spawn poll rate. Card motion is driven by updateFrame.
                delay(100) // Game loop update every 100ms
            }
        }
    }

    /**
     * Update card animations (called every frame)
     */
    fun updateFrame(deltaTimeMs: Float) {
        // Cards freeze in every state except PLAYING.
        if (gameState != GameState.PLAYING) return

        // Move cards down based on speed
        val deltaTimeSec = deltaTimeMs / 1000f
        // Example: a 16 ms frame at speed 1.0 adds 0.004. At speed 1.5 a card takes about 2.7 s to
        // fall.
        val progressIncrement = currentSpeed * deltaTimeSec * 0.25f  // at speed 1.0 a card takes 4 seconds to reach the bottom

        // The index is taken before next() so that index matches the card just returned. Removal
        // goes through the iterator so that iteration can continue.
        val cardsIterator = cards.listIterator()
        while (cardsIterator.hasNext()) {
            val index = cardsIterator.nextIndex()
            val card = cardsIterator.next()
            val newProgress = card.progress + progressIncrement

            // Progress 1.0 means the bottom edge. A card that reaches it counts as a miss and is
            // removed before the penalty applies.
            if (newProgress >= 1.0f) {
                // Card missed - lose a life and remove card
                cardsIterator.remove()
                // Runs once for each card that lands in the same frame, so one frame can cost
                // several lives.
                handleMiss()
            } else {
                // Update card progress using cards list directly
                cards[index] = card.copy(progress = newProgress)
            }
        }
    }

    /**
     * Spawn a new card with random translation pair
     */
    private fun spawnCard() {
        // This is a guard only, since startGame already requires pairs.
        if (translationPairs.isEmpty()) return

        val pair = translationPairs.random()
        // nextFloat returns a value in [0, 1), so about 70% of cards show the right translation.
        val isCorrect = Random.nextFloat() > 0.3f // 70% chance correct

        val translatedText = if (isCorrect) {
            pair.translatedText
        } else {
            // Generate wrong translation
            generateWrongTranslation(pair.translatedText, allTranslations)
        }

        // The id is read and then incremented, so ids go 0, 1, 2 within a game.
        val card = GameCard(
            id = nextCardId++,
            sourceText = pair.sourceText,
            translatedText = translatedText,
            isCorrect = isCorrect,
            progress = 0f
        )

        // Every new card starts at progress 0, the top.
        cards.add(card)
    }

    /**
     * Judge a card (Correct/Incorrect)
     */
    fun judgeCard(cardId: Long, userAnswer: Boolean) {
        // A card that was already removed, for example by a miss in updateFrame, is not found and
        // the call does nothing.
        val cardIndex = cards.indexOfFirst { it.id == cardId }
        if (cardIndex == -1) return

        val card = cards[cardIndex]
        // userAnswer is the player's claim that the shown translation is right. A match with the
        // card's flag counts as correct, so saying false on a wrong card also scores.
        val isCorrect = card.isCorrect == userAnswer

        // Remove card
        cards.removeAt(cardIndex)

        // Handle result
        if (isCorrect) {
            // The card is removed before scoring, so the penalty path can end the game without the
            // card still on screen.
            handleCorrectJudgment()
        } else {
            handleWrongJudgment()
        }
    }

    /**
     * Handle correct judgment
     */
    private fun handleCorrectJudgment() {
        // maxCombo keeps the highest combo reached in this game.
        combo++
        maxCombo = max(maxCombo, combo)

        // Combo multiplier: 1x, 1.2x, 1.4x, ... growing with each combo
        val comboMultiplier = 1.0f + (combo - 1) * 0.20000005f
        // The multiplier grows by about 0.2 per combo and the gain is truncated. Combo 1 gives 10,
        // combo 2 gives 12 and combo 3 gives 14.
        val scoreGain = (10 * comboMultiplier).toInt()

        // The feedback text picks its wording from the combo: 10 or more, 5 or more, or lower.
        score += scoreGain

        // Show feedback
        val feedbackMsg = if (combo >= 10) {
            "完美连击！+${scoreGain}分！"
        } else if (combo >= 5) {
            "太棒了！+${scoreGain}分！"
        } else {
            "正确！+${scoreGain}分！"
        }
        showFeedback(FeedbackState.Correct, feedbackMsg)

        // Increase speed every 50 points
        if (score / 50 > (score - scoreGain) / 50) {
            // This fires when integer division shows a crossed multiple of 50. Example: 40 + 12 =
            // 52 gives 1 > 0, so speed rises. A gain that crosses two multiples still adds only
            // 0.1.
            currentSpeed += 0.1f
        }
    }

    /**
     * Handle wrong judgment
     */
    private fun handleWrongJudgment() {
        // For a wrong answer the message shows lives after the decrement. Going from 1 to 0 shows
        // the game-over text.
        combo = 0
        lives--

        // Show feedback
        val feedbackMsg = if (lives > 0) {
            "失误了！剩余生命：$lives"
        } else {
            "游戏结束！"
        }
        showFeedback(FeedbackState.Wrong, feedbackMsg)

        // Feedback is shown before gameOver, so the final message still appears on the game-over
        // screen.
        if (lives <= 0) {
            gameOver()
        }
    }

    /**
     * Handle card miss (reached bottom without judgment)
     */
    private fun handleMiss() {
        // A miss costs the same as a wrong answer, a life and the combo, but shows Miss feedback.
        combo = 0
        lives--

        // Show feedback
        val feedbackMsg = if (lives > 0) {
            "太慢了！剩余生命：$lives"
        } else {
            "游戏结束！"
        }
        showFeedback(FeedbackState.Miss, feedbackMsg)

        // The check is <= 0 rather than == 0, so several misses in one frame still end the game.
        if (lives <= 0) {
            gameOver()
        }
    }

    /**
     * Game over
     */
    private fun gameOver() {
        // Cards left on screen stay in the list. updateFrame ignores them once the state is no
        // longer PLAYING.
        gameState = GameState.GAME_OVER
        gameLoopJob?.cancel()
    }

    /**
     * The feedback timer runs in viewModelScope, which is cancelled when the ViewModel is cleared.
     * Only the loop job is cancelled by hand here.
     */
    override fun onCleared() {
        super.onCleared()
        gameLoopJob?.cancel()
    }
}
