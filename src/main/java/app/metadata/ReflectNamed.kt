package app.metadata

import pk.f_2

interface ReflectNamed : ReflectElement {
    val name: f_2?
}
