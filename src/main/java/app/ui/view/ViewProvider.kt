package app.ui.view

/**
 * Marks a class that wraps one view.
 */
interface ViewProvider
