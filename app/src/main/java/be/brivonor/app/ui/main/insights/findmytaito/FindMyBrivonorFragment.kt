/*
 * Shows the locations of brivonors on a map with a bottom-sheet panel for the selected one. The
 * view model is created with the brivonor id from the navigation arguments and supplies
 * taitosWithLocation. onViewCreated wires the toolbar back button, prepares a hidden bottom sheet
 * holding a single Route action, then asynchronously loads the map and adds one marker per entry
 * that has a location. Tapping a marker stores it in the view model, fills and expands the sheet
 * and shifts the camera so the marker sits above the sheet. The Route action opens Google Maps for
 * that stored marker.
 */
package be.brivonor.app.ui.main.insights.findmytaito

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.adapters.FindMyBrivonorActionAdapter
import be.brivonor.app.data.entities.relations.BrivonorWithLocation
import be.brivonor.app.databinding.FragmentFindMyBrivonorBinding
import be.brivonor.app.extensions.setSupportActionBar
import be.brivonor.app.extensions.startGoogleMaps
import be.brivonor.app.extensions.supportActionBar
import be.brivonor.app.extensions.toLatLng
import be.brivonor.app.extensions.toLocation
import be.brivonor.app.model.FindMyBrivonorAction
import be.brivonor.app.utils.BitmapHelper
import be.brivonor.app.utils.DateUtils
import be.brivonor.app.utils.LocationUtils

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FindMyBrivonorFragment : BaseBindingVMFragment<FragmentFindMyBrivonorBinding>() {
    /**
     * Both delegates are lazy, so navArgs is read only when the view model is first accessed, even
     * though it is declared below.
     */
    override val mViewModel: FindMyBrivonorViewModel by viewModel {
        parametersOf(navArgs.brivonorId)
    }
    private val navArgs: FindMyBrivonorFragmentArgs by navArgs()
    /**
     * Lazy so that requireContext is called only when the first marker is added, while the
     * fragment is attached.
     */
    private val brivonorMapMarker: BitmapDescriptor by lazy {
        BitmapHelper.vectorToBitmap(
            requireContext(),
            R.drawable.google_map_marker
        )
    }
    private var mBottomSheetView: ConstraintLayout? = null
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Filled inside the map callback; its size decides whether a marker is selected automatically.
     */
    private val mMarkers: MutableList<Marker> = mutableListOf()
    /**
     * Recomputed on every access from the current root height, so it is 0 before layout; a 1600 px
     * root gives 800.
     */
    private val mMaxHeight: Int
        get() = (mBinding.root.height) / 2

    override val layout = R.layout.fragment_find_my_brivonor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel

        with(mBinding) {
            setSupportActionBar(layoutCenteredToolbar.toolbar)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = findNavController().currentDestination?.label ?: getString(R.string.find_my_brivonor)
            }
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupBottomSheet()
        setupMap()
    }

    private fun setupListeners() {
        mBinding.layoutCenteredToolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupBottomSheet() {
        mBottomSheetView = mBinding.bottomSheet.root
        mBottomSheetView?.let { layout ->
            mBottomSheetBehavior = BottomSheetBehavior.from(layout).apply {
                isHideable = true
                // isHideable must be true for STATE_HIDDEN to be allowed; the sheet stays hidden
                // until a marker is handled.
                state = BottomSheetBehavior.STATE_HIDDEN
            }

            layout.findViewById<RecyclerView>(R.id.rvActions).adapter =
                FindMyBrivonorActionAdapter(listOf(FindMyBrivonorAction.Route { openGoogleMaps() }))
            // Actions are laid out in a two-column grid.
            layout.findViewById<RecyclerView>(R.id.rvActions).layoutManager =
                GridLayoutManager(requireContext(), 2)
        }
    }

    private fun setupMap() {
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.fragmentMap) as? SupportMapFragment
        // Everything below runs only once the map is ready, after onViewCreated has returned.
        mapFragment?.getMapAsync { googleMap ->
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.google_maps_styler
                )
            )

            val latLngBuilder = LatLngBounds.Builder()
            // Guards build(), which throws when no point was included in the builder.
            var hasMarker = false

            mViewModel.taitosWithLocation.forEach { brivonorWithLocation ->
                if (brivonorWithLocation.location != null) {
                    addMarker(googleMap, brivonorWithLocation)?.let {
                        latLngBuilder.include(it.position)
                        it.title = brivonorWithLocation.brivonor.name
                        // The tag holds the brivonor id so handleMarkerClick can find the matching
                        // entry again.
                        it.tag = brivonorWithLocation.brivonor.id
                        hasMarker = true
                        mMarkers.add(it)
                    }
                }
            }

            googleMap.setOnMarkerClickListener { marker ->
                handleMarkerClick(googleMap, marker)
                // Returning true consumes the click, so the map does not show its default info
                // window or recentre on its own.
                true
            }

            if (hasMarker) {
                moveCamera(googleMap, latLngBuilder.build())
            }

            // With exactly one marker the panel opens for it without a tap.
            if (mMarkers.size == 1) {
                handleMarkerClick(googleMap, mMarkers.first())
            }
        }
    }

    private fun addMarker(map: GoogleMap, brivonorWithLocation: BrivonorWithLocation): Marker? {
        return map.addMarker(
            MarkerOptions()
                .position(brivonorWithLocation.location!!.toLatLng())
                .icon(brivonorMapMarker)
                .title(brivonorWithLocation.brivonor.name)
        )
    }

    private fun moveCamera(map: GoogleMap, bounds: LatLngBounds) {
        // A single point, or several at the same coordinates, gives equal corners, so the camera
        // zooms to level 15 on the center instead of fitting bounds with 100 px padding.
        if (bounds.northeast != bounds.southwest) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 15f))
        }
    }

    private fun animateCamera(map: GoogleMap, location: LatLng) {
        // Animates over 400 ms with no completion callback.
        map.animateCamera(CameraUpdateFactory.newLatLng(location), 400, null)
    }

    private fun offsetMapCenter(map: GoogleMap, location: LatLng) {
        // Converts the marker to screen pixels and moves the target down by a quarter of the root
        // height; centring on that lower point leaves the marker higher on screen. With a 1600 px
        // root, mMaxHeight is 800 and the marker ends 400 px above the center.
        val screenPosition: Point = map.projection.toScreenLocation(location)
        screenPosition.set(screenPosition.x, screenPosition.y + (mMaxHeight / 2))

        animateCamera(map, map.projection.fromScreenLocation(screenPosition))
    }

    /**
     * Does nothing if setupBottomSheet has not stored the sheet view.
     */
    private fun handleMarkerClick(map: GoogleMap, marker: Marker) {
        mBottomSheetView?.let { layout ->
            mViewModel.selectedMarker = marker

            // Update Brivonor name
            layout.findViewById<TextView>(R.id.tvBrivonorName).text = marker.title

            // Update Location
            layout.findViewById<TextView>(R.id.tvBrivonorLocation).text =
                LocationUtils.getAddressFromLocation(requireContext(), marker.position.toLocation())

            // Update Date
            val brivonorWithLocation =
                mViewModel.taitosWithLocation.first { it.brivonor.id == marker.tag }
            // The entry is found through the id stored in the marker tag; a time of 0L is
            // formatted when the entry has no location.
            layout.findViewById<TextView>(R.id.tvBrivonorDate).text =
                DateUtils.getFormattedDate(brivonorWithLocation.location?.time ?: 0L)

            val behavior = BottomSheetBehavior.from(layout)
            behavior.apply {
                // Peek height is the measured height of the drag handle, name and location views
                // at the time of the click plus 100 px, so it depends on the texts just set and
                // the current layout.
                peekHeight = layout.findViewById<BottomSheetDragHandleView>(R.id.dragHandle).height +
                        layout.findViewById<TextView>(R.id.tvBrivonorName).height +
                        layout.findViewById<TextView>(R.id.tvBrivonorLocation).height + 100
                // Same half-height limit used by offsetMapCenter, so the expanded sheet fits below
                // the shifted marker.
                maxHeight = mMaxHeight
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            mBottomSheetBehavior = behavior

            offsetMapCenter(map, marker.position)
        }
    }

    private fun openGoogleMaps() {
        // No-op until a marker has been selected; an empty label is passed when no address is
        // found for the position.
        mViewModel.selectedMarker?.let {
            activity?.startGoogleMaps(
                it.position.latitude,
                it.position.longitude,
                LocationUtils.getAddressFromLocation(requireContext(), it.position.toLocation()) ?: ""
            )
        }
    }
}
