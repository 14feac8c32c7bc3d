package app.metadata

interface ReflectElement
