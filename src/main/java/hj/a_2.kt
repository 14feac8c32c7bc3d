package hj

/** The holder the descriptor contributors add a property to. */
interface a_2
