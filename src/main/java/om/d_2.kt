package om

/** The study of a config entry (PlotlineStudy under the name its loader uses). */
typealias d_2 = campaigns.PlotlineStudy
