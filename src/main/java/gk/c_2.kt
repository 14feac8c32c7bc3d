package gk

/** A class whose static members and nested classes the descriptor contributors read. */
interface c_2
