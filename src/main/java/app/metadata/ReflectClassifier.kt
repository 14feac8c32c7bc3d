package app.metadata

interface ReflectClassifier : ReflectElement
