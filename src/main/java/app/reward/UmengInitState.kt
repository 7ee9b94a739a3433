package app.reward

// Whether FunReport has started Umeng in this process.
object UmengInitState {
    @Volatile
    var initialized: Boolean = false
}
