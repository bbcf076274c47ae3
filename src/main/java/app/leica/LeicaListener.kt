package app.leica

/** Marks a receiver of the laser distance meter's measurements. */
interface LeicaListener
