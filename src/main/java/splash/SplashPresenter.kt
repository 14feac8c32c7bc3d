package splash

/**
 * The splash screen's presenter; its presence tells the splash that start-up went past the checks.
 */
class SplashPresenter
