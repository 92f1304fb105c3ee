/*
 * Shows a swipeable pager of route notes passed in through the launching intent, and shows the
 * selected note's author, date, summary, city, distance, coordinates and altitude. Each page
 * change updates the current index, rebinds the text fields and asks the view model for that
 * note's detail, at most once per note id. Loaded details are merged into the local list, the
 * pager adapter is refreshed from that list, and the fields are rebound when the merged note is
 * the one on screen. The list, the adapter's copy of it and currentPosition are shared state that
 * must stay in step.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookRouteNoteDetailBinding
import cn.solmeza.tanxian.app.manager.MapRuntimeGateway
import cn.solmeza.tanxian.app.ui.adapter.RoadBookRouteNoteImageAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRouteNoteDetailEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRouteNoteDetailViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.location.hasValidPoint

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoadBookRouteNoteDetailActivity :
    Hilt_RoadBookRouteNoteDetailActivity<ActivityRoadBookRouteNoteDetailBinding, RoadBookRouteNoteDetailViewModel>() {
    /**
     * Injected by Hilt, so it can be read only after injection, which fetchNoteForLocation needs
     * for the current location.
     */
    @Inject lateinit var mapRuntimeGateway: MapRuntimeGateway

    /**
     * Index into items of the page on screen; initData clamps it into range and the page callback
     * replaces it.
     */
    private var currentPosition = 0
    /**
     * The activity's own list of notes; the adapter holds a separate copy that is refilled from
     * this one after every change.
     */
    private val items = mutableListOf<RoadBookRouteNoteBean>()
    private val adapter = RoadBookRouteNoteImageAdapter { toggleBottomPanel() }
    private var routeTitle = ""
    /**
     * Note ids already requested; ids are never removed, so each note is requested at most once
     * per activity instance.
     */
    private val loadedNoteIds = linkedSetOf<String>()

    /**
     * Keeps the on-screen fields and the detail request in step with the page the user swipes to.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            bindCurrentNote()
            fetchNoteForLocation()
        }
    }

    /**
     * Casts the base class's view model to this screen's type, matching the class given by
     * getViewModelClass.
     */
    private val viewModel: RoadBookRouteNoteDetailViewModel
        get() = getViewModel() as RoadBookRouteNoteDetailViewModel

    override fun getViewModelClass(): Class<RoadBookRouteNoteDetailViewModel> =
        RoadBookRouteNoteDetailViewModel::class.java

    override fun createBinding(inflater: LayoutInflater): ActivityRoadBookRouteNoteDetailBinding =
        ActivityRoadBookRouteNoteDetailBinding.inflate(inflater)

    override fun preCreate() {
        window.statusBarColor = Color.BLACK
        setLightStatusBar(false)
    }

    override fun initData() {
        // The route title is read here but not used in the code shown.
        routeTitle = intent.getStringExtra(EXTRA_ROUTE_TITLE).orEmpty()
        currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0)
        items.clear()
        // The extra must come back as an ArrayList of notes; any other type or a missing extra
        // gives an empty list, which ends the screen below.
        items += (intent.getSerializableExtra(EXTRA_NOTES) as? ArrayList<RoadBookRouteNoteBean>).orEmpty()
        if (items.isEmpty()) {
            finish()
            return
        }
        // Clamps a position from the caller into range: for example, 7 with three notes becomes 2,
        // and -1 becomes 0.
        currentPosition = currentPosition.coerceIn(0, items.lastIndex)
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        // A jump without animation; if this also fires onPageSelected, the duplicate fetch below
        // is skipped because the id is already in loadedNoteIds.
        binding.pager.setCurrentItem(currentPosition, false)
        bindCurrentNote()
        fetchNoteForLocation()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.closeBtn.setOnClickListener { finish() }
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(pageCallback)
        binding.map.setOnClickListener { }
    }

    // Requests the note detail once per note, sending the current location (or 0,0 when unknown).
    private fun fetchNoteForLocation() {
        val note = items.getOrNull(currentPosition) ?: return
        val noteId = note.id.orEmpty()
        // A blank id is never requested; add returns false for an id already in the set, which
        // stops a second request for the same note.
        if (noteId.isBlank() || !loadedNoteIds.add(noteId)) return
        val location = mapRuntimeGateway.getCurrentLocation()?.takeIf { it.hasValidPoint() }
        val point = location?.point ?: ZERO_POINT
        viewModel.loadNoteDetail(
            latitude = point.latitude,
            longitude = point.longitude,
            noteId = noteId,
        )
    }

    private fun bindCurrentNote() {
        val note = items.getOrNull(currentPosition) ?: return
        // One-based counter, for example the third of five notes shows "3/5".
        binding.indexText.text = "${currentPosition + 1}/${items.size}"
        GlideUtils.loadCircularImage(binding.avatarImage, note.avatar, 2131755054)
        binding.nicknameText.text = note.nickname.orEmpty()
        // createTime is read as a count of seconds; if it is null, blank or not a number, markTime
        // is used instead.
        val createdTimeSeconds = note.createTime.orEmpty().toLongOrNull() ?: note.markTime
        binding.timeText.text =
            if (createdTimeSeconds <= 0L) "" else DATE_FORMAT.format(Date(createdTimeSeconds * 1000L))
        binding.summaryText.text = note.summary.orEmpty()
        binding.cityText.text = note.cityName.orEmpty()
        // Distance is shown with one decimal in US format, so 3.456 gives "3.5" and a negative
        // value gives "0.0".
        binding.distanceText.text = getString(2131953150, String.format(Locale.US, "%.1f", note.distance.coerceAtLeast(0f)))
        // The sign picks the hemisphere character and only the absolute value is printed, so a
        // latitude of -23.5 shows the south character followed by 23.5.
        binding.coordinatesText.text = "${if (note.lat < 0) "南" else "北"}${abs(note.lat)}  ${if (note.lng < 0) "西" else "东"}${abs(note.lng)}"
        binding.altitudeText.text = getString(2131953148, "${note.altitude}")
    }

    /**
     * Called by the adapter's tap callback and switches the bottom panel between shown and hidden.
     */
    private fun toggleBottomPanel() {
        binding.bottomPanel.visibility =
            if (binding.bottomPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is RoadBookRouteNoteDetailEvent.Loaded -> {
                        // Finds the note the response belongs to by id; if no note has that id,
                        // the merge falls back to the note now on screen.
                        val index = items.indexOfFirst { it.id.orEmpty() == event.requestId }
                            .takeIf { it >= 0 } ?: currentPosition
                        val origin = items[index]
                        val detail = event.detail
                        // Blank or zero values in the loaded detail keep the original note's value.
                        items[index] = origin.copy(
                            id = detail.id.orEmpty().ifBlank { origin.id },
                            uid = detail.uid.orEmpty().ifBlank { origin.uid },
                            cate = detail.cate.takeIf { it != 0 } ?: origin.cate,
                            summary = detail.summary.orEmpty().ifBlank { origin.summary },
                            cover = detail.cover.orEmpty().ifBlank { origin.cover },
                            like = detail.like,
                            collect = detail.collect,
                            liked = detail.liked,
                            collected = detail.collected,
                            distance = detail.distance,
                            routeId = detail.routeId.orEmpty().ifBlank { origin.routeId },
                            createTime = detail.createTime.orEmpty().ifBlank { origin.createTime },
                            nickname = detail.nickname.orEmpty().ifBlank { origin.nickname },
                            avatar = detail.avatar.orEmpty().ifBlank { origin.avatar },
                            lat = detail.lat.takeIf { it != 0.0 } ?: origin.lat,
                            lng = detail.lng.takeIf { it != 0.0 } ?: origin.lng,
                            cityName = detail.cityName.orEmpty().ifBlank { origin.cityName },
                            markTime = detail.markTime.takeIf { it > 0L } ?: origin.markTime,
                            altitude = detail.altitude.takeIf { it != 0f } ?: origin.altitude,
                            updateTime = detail.updateTime.orEmpty().ifBlank { origin.updateTime },
                            video = detail.video.orEmpty().ifBlank { origin.video },
                            audio = detail.audio.orEmpty().ifBlank { origin.audio },
                            note = detail.note.orEmpty().ifBlank { origin.note },
                        )
                        // Adds the merged note to the adapter's copy and puts the pager back on
                        // the current page, so the refresh does not move the user.
                        adapter.items.clear()
                        adapter.items.addAll(items)
                        adapter.notifyDataSetChanged()
                        binding.pager.setCurrentItem(currentPosition, false)
                        // The fields are rebound only when the merged note is the one on screen;
                        // otherwise the new values appear when the user swipes to it.
                        if (index == currentPosition) bindCurrentNote()
                    }
                    is RoadBookRouteNoteDetailEvent.Failed -> showToast(event.message)
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the callback before the base class tears down, so no page change can reach
        // bindCurrentNote after the screen is gone.
        binding.pager.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_NOTES = "road_book_route_note_notes"
        private const val EXTRA_CURRENT_POSITION = "road_book_route_note_current_position"
        private const val EXTRA_ROUTE_TITLE = "road_book_route_note_route_title"

        private val ZERO_POINT = GeoPoint(0.0, 0.0)
        /**
         * Shared by every instance; the pattern holds only year, month and day.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }

        fun createIntent(
            context: Context,
            notes: List<RoadBookRouteNoteBean>,
            currentPosition: Int,
            routeTitle: String,
        ): Intent = Intent(context, RoadBookRouteNoteDetailActivity::class.java)
            .putExtra(EXTRA_NOTES, ArrayList(notes))
            .putExtra(EXTRA_CURRENT_POSITION, currentPosition)
            .putExtra(EXTRA_ROUTE_TITLE, routeTitle)
    }
}
