package app.metadata

enum class ReflectSourceKind { SOURCE, BINARY }
