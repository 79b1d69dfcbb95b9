/*
 * Adapter for an insights list that mixes four row kinds: a users card, a map card, a tutorials
 * card and a helpdesk card. Each InsightsItem subclass carries its row's data and click callbacks.
 * getItemViewType maps the item's class to its companion viewType, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the item and hands its fields to that holder's
 * bind. Map rows drive their MapView lifecycle by hand: bind creates and resumes it, and
 * onViewRecycled pauses and destroys it.
 */
package be.brivonor.app.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import be.evrorio.core.extensions.view.hide
import be.evrorio.core.extensions.view.show
import be.brivonor.app.R
import be.brivonor.app.data.entities.User
import be.brivonor.app.databinding.InsightsItemHelpdeskBinding
import be.brivonor.app.databinding.InsightsItemMapsBinding
import be.brivonor.app.databinding.InsightsItemTutorialsBinding
import be.brivonor.app.databinding.InsightsItemUsersBinding
import be.brivonor.app.model.Location
import be.brivonor.app.ui.main.insights.InsightsTabItemViewModel
import be.brivonor.app.utils.BitmapHelper
import be.brivonor.app.utils.DateUtils
import be.brivonor.app.utils.LocationUtils

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

class InsightsItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list triggers a full refresh with no diffing, so every visible row is
     * rebound. Changing the var users or locations of an item already in the list does not redraw
     * anything until items is assigned again.
     */
    var items: List<InsightsItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The viewType values here must be the ones getItemViewType returns. Any other value
        // throws an IllegalStateException through error().
        return when (viewType) {
            InsightsItem.UsersItem.viewType -> {
                val binding = InsightsItemUsersBinding.inflate(inflater, parent, false)
                InsightsItemViewHolder.UsersItemViewHolder(binding)
            }
            InsightsItem.MapsItem.viewType -> {
                val binding = InsightsItemMapsBinding.inflate(inflater, parent, false)
                InsightsItemViewHolder.MapsItemViewHolder(binding)
            }
            InsightsItem.TutorialsItem.viewType -> {
                val binding = InsightsItemTutorialsBinding.inflate(inflater, parent, false)
                InsightsItemViewHolder.TutorialsItemViewHolder(binding)
            }
            InsightsItem.HelpdeskItem.viewType -> {
                val binding = InsightsItemHelpdeskBinding.inflate(inflater, parent, false)
                InsightsItemViewHolder.HelpdeskItemViewHolder(binding)
            }
            else -> error("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created for the viewType of this same position, so each cast below
        // matches the holder's branch. A mismatched pair would throw ClassCastException.
        val item = items[position]
        when (holder) {
            is InsightsItemViewHolder.UsersItemViewHolder -> {
                item as InsightsItem.UsersItem
                holder.bind(
                    resources = item.resources,
                    viewModel = item.viewModel,
                    users = item.users,
                    onClick = item.onClick
                )
            }
            is InsightsItemViewHolder.MapsItemViewHolder -> {
                item as InsightsItem.MapsItem
                holder.bind(
                    context = item.context,
                    locations = item.locations,
                    onMapsClick = item.onMapsClick
                )
            }
            is InsightsItemViewHolder.TutorialsItemViewHolder -> {
                item as InsightsItem.TutorialsItem
                holder.bind(
                    onClick = item.onClick
                )
            }
            is InsightsItemViewHolder.HelpdeskItemViewHolder -> {
                item as InsightsItem.HelpdeskItem
                holder.bind(
                    onClick = item.onClick
                )
            }
        }
    }

    override fun getItemCount(): Int =
        items.size

    /**
     * Only map rows hold a live MapView, so they are the only holders that need teardown here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The map view that bind created and resumed is paused and destroyed with its row.
        if (holder is InsightsItemViewHolder.MapsItemViewHolder) {
            holder.binding.mapView.onPause()
            holder.binding.mapView.onDestroy()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Because InsightsItem is sealed and this when is used as an expression, adding a subclass
        // will not compile until it gets a branch here.
        return when (items[position]) {
            is InsightsItem.UsersItem -> InsightsItem.UsersItem.viewType
            is InsightsItem.HelpdeskItem -> InsightsItem.HelpdeskItem.viewType
            is InsightsItem.MapsItem -> InsightsItem.MapsItem.viewType
            is InsightsItem.TutorialsItem -> InsightsItem.TutorialsItem.viewType
        }
    }

    /**
     * Each subclass defines its own distinct viewType, 0 to 3, in a companion object. These values
     * tie getItemViewType to onCreateViewHolder.
     */
    sealed class InsightsItem {
        class UsersItem(
            val resources: Resources,
            val viewModel: InsightsTabItemViewModel,
            var users: List<User>,
            val onClick: () -> Unit
        ) : InsightsItem() {
            companion object {
                val viewType = 0
            }
        }

        class MapsItem(
            val context: Context,
            var locations: List<Location>,
            val onMapsClick: () -> Unit
        ) : InsightsItem() {
            companion object {
                val viewType = 1
            }
        }

        class TutorialsItem(
            val onClick: () -> Unit
        ) : InsightsItem() {
            companion object {
                val viewType = 2
            }
        }

        class HelpdeskItem(
            val onClick: () -> Unit
        ) : InsightsItem() {
            companion object {
                val viewType = 3
            }
        }
    }

    sealed class InsightsItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        class UsersItemViewHolder(val binding: InsightsItemUsersBinding) :
            InsightsItemViewHolder(binding.root) {
            /**
             * The label depends on how many users there are compared with
             * viewModel.visibleUsersCount. With [Ann, Bob, Cid] and a count of 3, it formats
             * title_access_level_users_default with "Ann, Bob" and "Cid". With five users and a
             * count of 3, it formats title_access_level_users with "Ann, Bob, Cid" and 2, then
             * parses the result as HTML.
             */
            fun bind(
                resources: Resources,
                viewModel: InsightsTabItemViewModel,
                users: List<User>,
                onClick: () -> Unit
            ) {
                // The view model is set on every bind because a reused holder may still carry the
                // binding from another row.
                binding.viewModel = viewModel

                // With an empty list, the click listener, images and user text are cleared.
                if (users.isNotEmpty()) {
                    binding.cvAccessLevel.setOnClickListener {
                        onClick()
                    }

                    binding.oivAccessLevelUsers.setImages(users)
                    binding.tvAccessLevelUsers.text =
                        when {
                            // A single user shows only that user's first name, with no template.
                            users.size == 1 -> users.first().firstName
                            users.size <= viewModel.visibleUsersCount -> resources.getString(
                                R.string.title_access_level_users_default,
                                users.subList(0, users.size - 1)
                                    .joinToString(", ") { it.firstName },
                                users.last().firstName
                            )
                            else -> {
                                HtmlCompat.fromHtml(
                                    resources.getString(
                                        R.string.title_access_level_users,
                                        users.subList(0, viewModel.visibleUsersCount)
                                            .joinToString(", ") { it.firstName },
                                        users.size - viewModel.visibleUsersCount
                                    ),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            }
                        }
                } else {
                    // The listener is removed explicitly because a recycled holder would otherwise
                    // keep the click action of the row it showed before.
                    binding.cvAccessLevel.setOnClickListener(null)
                    binding.oivAccessLevelUsers.setImages(users)
                    binding.tvAccessLevelUsers.text = null
                }
            }
        }

        class MapsItemViewHolder(val binding: InsightsItemMapsBinding) :
            InsightsItemViewHolder(binding.root) {
            /**
             * The marker icon is shared by every marker on this holder's map. addMarker reads it,
             * so it must be assigned before addMarker runs.
             */
            private lateinit var brivonorMapMarker: BitmapDescriptor

            /**
             * The row's card click, map click and marker click all call the same onMapsClick. All
             * map setup is deferred until getMapAsync delivers the map.
             */
            fun bind(context: Context, locations: List<Location>, onMapsClick: () -> Unit) {
                binding.cvFindMyBrivonor.setOnClickListener {
                    onMapsClick()
                }

                // Passing a null bundle means no saved map state is restored. onCreate and
                // onResume are called again on every bind, and onViewRecycled is the matching
                // pause and destroy.
                binding.mapView.onCreate(null)
                binding.mapView.onResume()
                binding.mapView.getMapAsync { googleMap ->
                    // The marker bitmap is built only once per holder and reused on later binds,
                    // because a recycled holder keeps this field. It is built here, once the map is
                    // ready: BitmapDescriptorFactory works only after the Maps SDK is initialized.
                    if (::brivonorMapMarker.isInitialized.not()) brivonorMapMarker =
                        BitmapHelper.vectorToBitmap(
                            context,
                            R.drawable.google_map_marker
                        )

                    // With the toolbar and all gestures off, the map acts as a static preview, and
                    // any touch on it is routed to onMapsClick.
                    googleMap.uiSettings.isMapToolbarEnabled = false
                    googleMap.uiSettings.setAllGesturesEnabled(false)
                    googleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            context,
                            R.raw.google_maps_styler
                        )
                    )

                    googleMap.setOnMapClickListener {
                        onMapsClick()
                    }

                    googleMap.setOnMarkerClickListener {
                        onMapsClick()
                        // Returning true consumes the marker click, so the SDK's default marker
                        // behaviour does not run.
                        true
                    }

                    // Markers and camera get the null-free list. setDescription gets the raw list
                    // and does its own filtering. Markers of an earlier bind go first.
                    googleMap.clear()
                    addMarker(googleMap, locations.filterNotNull())
                    moveCamera(googleMap, locations.filterNotNull())
                    setDescription(context, locations)

                    // The map is revealed only after markers, camera and text are set, so it never
                    // appears in its unpositioned state.
                    mapFadeIn()
                }
            }

            /**
             * One marker is added per location, all using the shared brivonorMapMarker icon.
             */
            private fun addMarker(googleMap: GoogleMap, locations: List<Location>) {
                for (location in locations) {
                    googleMap.addMarker(
                        MarkerOptions().position(LatLng(location.latitude, location.longitude))
                            .icon(brivonorMapMarker)
                    )
                }
            }

            /**
             * One location centers the camera on it at zoom 15. Two or more fit a bounding box
             * around all of them with 100 px of padding. An empty list leaves the camera where it
             * was.
             */
            private fun moveCamera(googleMap: GoogleMap, locations: List<Location>) {
                if (locations.size == 1) {
                    val singleLocation = locations.first()
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                singleLocation.latitude,
                                singleLocation.longitude
                            ), 15f
                        )
                    )
                } else if (locations.isNotEmpty()) {
                    val builder = LatLngBounds.Builder()
                    for (location in locations) {
                        builder.include(LatLng(location.latitude, location.longitude))
                    }
                    val bounds = builder.build()
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                }
            }

            private fun setDescription(context: Context, locations: List<Location>) {
                // The date is hidden first and shown again only in the single-location case, so a
                // reused row never keeps a stale date.
                binding.tvLocationDate.hide()

                // The branch is chosen by the number of non-null locations. Zero shows
                // title_no_location, one shows that location's date and address, and any other
                // count formats title_multiple_locations as HTML.
                when (locations.filterNotNull().size) {
                    0 -> {
                        binding.tvLocationAddress.text =
                            context.getString(R.string.title_no_location)
                    }
                    1 -> {
                        locations.filterNotNull().firstOrNull()?.let { location ->
                            binding.tvLocationDate.show()
                            binding.tvLocationDate.text =
                                DateUtils.getFormattedDate(location.time)

                            // When LocationUtils returns no address, the generic
                            // title_single_location string is shown instead.
                            binding.tvLocationAddress.text =
                                LocationUtils.getAddressFromLocation(context, location)
                                    ?: context.getString(R.string.title_single_location)
                        }
                    }
                    else -> {
                        binding.tvLocationAddress.text =
                            HtmlCompat.fromHtml(
                                context.resources.getString(
                                    R.string.title_multiple_locations,
                                    locations.size
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                    }
                }
            }

            /**
             * Alpha is reset to 0 before each animation, so every bind replays a 500 ms fade from
             * invisible to fully opaque.
             */
            private fun mapFadeIn() {
                binding.mapView.run {
                    alpha = 0F
                    visibility = View.VISIBLE
                    animate().alpha(1F).duration = 500
                }
            }
        }

        /**
         * This card only forwards its tap to the item's callback. The listener is set again on
         * each bind, which replaces the one from any earlier row.
         */
        class TutorialsItemViewHolder(val binding: InsightsItemTutorialsBinding) :
            InsightsItemViewHolder(binding.root) {
            fun bind(onClick: () -> Unit) {
                binding.cvGetToKnowUs.setOnClickListener {
                    onClick()
                }
            }
        }

        /**
         * Like the tutorials holder, this card forwards its tap to the callback, and each bind
         * overwrites the previous listener.
         */
        class HelpdeskItemViewHolder(val binding: InsightsItemHelpdeskBinding) :
            InsightsItemViewHolder(binding.root) {
            fun bind(onClick: () -> Unit) {
                binding.cvHelpdesk.setOnClickListener {
                    onClick()
                }
            }
        }
    }
}
