package app.metadata

import pk.f_2

interface ReflectNamedBase {
    val name: f_2?
}
