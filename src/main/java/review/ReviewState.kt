package review

/** Where the last in-app review flow stands. */
enum class ReviewState { Started, Completed, Failed }
