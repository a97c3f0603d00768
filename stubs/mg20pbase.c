/* Stand-in for libmg20pbase, China Mobile's billing base library: an empty library. */
