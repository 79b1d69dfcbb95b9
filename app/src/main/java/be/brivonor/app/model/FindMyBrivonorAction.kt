/*
 * Models the fixed set of quick actions as a sealed hierarchy: each subclass fixes its title and
 * drawable, while the caller supplies the click handler.
 */
package be.brivonor.app.model

import be.brivonor.app.R

sealed class FindMyBrivonorAction(val title: String, val icon: Int, val onClick: () -> Unit) {

    class Honk(onClick: () -> Unit) : FindMyBrivonorAction(
        "Honk",
        R.drawable.ic_honk,
        onClick
    )

    class Route(onClick: () -> Unit) : FindMyBrivonorAction(
        "Route",
        R.drawable.ic_route,
        onClick
    )

    class Lights(onClick: () -> Unit) : FindMyBrivonorAction(
        "Lights",
        R.drawable.ic_lights_on,
        onClick
    )
}
