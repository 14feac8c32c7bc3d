package app.metadata

interface ReflectTypeBase : AnnotatedElement
