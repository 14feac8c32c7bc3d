package om

/** Builds a study from its config entry (PlotlineStudy under the name its loader uses). */
typealias z_2 = campaigns.PlotlineStudy
