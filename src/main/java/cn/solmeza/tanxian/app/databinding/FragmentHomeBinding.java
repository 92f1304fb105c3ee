/*
 * Gives the fragment_home screen typed access to 41 views under a CoordinatorLayout root. inflate
 * creates the tree without letting the inflater attach it, optionally adds it to a parent, and
 * always finishes in bind; bind can also be called on a tree inflated elsewhere. bind walks the
 * required ids in a fixed order and breaks out of a labeled block at the first id not found.
 * Otherwise it passes every view to the constructor in that same order. Field declarations,
 * constructor parameters and assignments do not share one order, so only parameter position ties a
 * found view to its field.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.view.CustomCompassView;
import cn.solmeza.tanxian.app.view.GaoDeBottomSheetView;

import unnamed.ExceptionThrower3;

/**
 * Binds the fragment_home layout: a CoordinatorLayout root holding the views its screen reads,
 * all required.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to CoordinatorLayout; getRoot returns it typed as
   * a plain View.
   */
  public final CoordinatorLayout rootView;

  /**
   * This is the first id bind checks, so a layout without map_container is reported under that
   * name before anything else is tried.
   */
  public final FrameLayout mapContainer;

  public final RelativeLayout rlTopBar;

  public final ConstraintLayout clSearchBar;

  public final ImageView btnMapSearch;

  public final ConstraintLayout clLocationCard;

  public final TextView tvLocationStatus;

  /**
   * statusText is declared here among the top views, but bind looks it up last and passes it last
   * to the constructor, together with responseText and aiAvatarView.
   */
  public final TextView statusText;

  public final TextView responseText;

  public final ImageView aiAvatarView;

  public final LinearLayout llOverlayFilters;

  /**
   * Each ckb* entry is a LinearLayout followed by its *Icon ImageView and tvBoard* TextView. bind
   * looks up the three in that order, for nearby, rescue, material and official in turn.
   */
  public final LinearLayout ckbNearby;

  public final ImageView ckbNearbyIcon;

  public final TextView tvBoardNearby;

  public final LinearLayout ckbRescue;

  public final ImageView ckbRescueIcon;

  public final TextView tvBoardRescue;

  public final LinearLayout ckbMaterial;

  public final ImageView ckbMaterialIcon;

  public final TextView tvBoardMaterial;

  public final LinearLayout ckbOfficial;

  public final ImageView ckbOfficialIcon;

  public final TextView tvBoardOfficial;

  public final LinearLayout llMapActions;

  public final ImageView btnMapLocate;

  public final ImageView btnMapRefresh;

  public final ImageView btnMapReport;

  public final LinearLayout llLayerSwitch;

  public final LinearLayout llMessageBoard;

  public final ImageView btnQuickMessage;

  public final CustomCompassView locateCompassView;

  public final LinearLayout layoutSosSheet;

  public final GaoDeBottomSheetView sheetMain;

  public final LinearLayout messageScrollBar;

  /**
   * Because this is typed ViewFlipper, the view under marquee_flipper must be a ViewFlipper or a
   * subclass for the lookup in bind to succeed.
   */
  public final ViewFlipper marqueeFlipper;

  public final TextView tvMessageContent;

  public final LinearLayout llSafetyMore;

  /**
   * The three RecyclerViews share a type, so only their position among the constructor parameters
   * separates them: rvSafety is 34th, rvRoadSegments 36th and rvArticles 38th.
   */
  public final RecyclerView rvSafety;

  public final LinearLayout llRoadMore;

  public final RecyclerView rvRoadSegments;

  public final LinearLayout llArticleMore;

  public final RecyclerView rvArticles;

  /**
   * Parameter order is what bind relies on: after 38 views in top-to-bottom order, statusText,
   * responseText and aiAvatarView come last. Many parameters share a type (TextView, ImageView,
   * LinearLayout, RecyclerView), so a swapped argument compiles and binds the wrong view without
   * any error.
   */
  public FragmentHomeBinding(CoordinatorLayout rootView,
      FrameLayout mapContainer,
      RelativeLayout rlTopBar,
      ConstraintLayout clSearchBar,
      ImageView btnMapSearch,
      ConstraintLayout clLocationCard,
      TextView tvLocationStatus,
      LinearLayout llOverlayFilters,
      LinearLayout ckbNearby,
      ImageView ckbNearbyIcon,
      TextView tvBoardNearby,
      LinearLayout ckbRescue,
      ImageView ckbRescueIcon,
      TextView tvBoardRescue,
      LinearLayout ckbMaterial,
      ImageView ckbMaterialIcon,
      TextView tvBoardMaterial,
      LinearLayout ckbOfficial,
      ImageView ckbOfficialIcon,
      TextView tvBoardOfficial,
      LinearLayout llMapActions,
      ImageView btnMapLocate,
      ImageView btnMapRefresh,
      ImageView btnMapReport,
      LinearLayout llLayerSwitch,
      LinearLayout llMessageBoard,
      ImageView btnQuickMessage,
      CustomCompassView locateCompassView,
      LinearLayout layoutSosSheet,
      GaoDeBottomSheetView sheetMain,
      LinearLayout messageScrollBar,
      ViewFlipper marqueeFlipper,
      TextView tvMessageContent,
      LinearLayout llSafetyMore,
      RecyclerView rvSafety,
      LinearLayout llRoadMore,
      RecyclerView rvRoadSegments,
      LinearLayout llArticleMore,
      RecyclerView rvArticles,
      TextView statusText,
      TextView responseText,
      ImageView aiAvatarView) {
    // Each of the 42 final fields must be assigned exactly once here, or the class does not
    // compile; the order of these assignments has no effect.
    this.rootView = rootView;
    this.statusText = statusText;
    this.responseText = responseText;
    this.aiAvatarView = aiAvatarView;
    this.mapContainer = mapContainer;
    this.rlTopBar = rlTopBar;
    this.clSearchBar = clSearchBar;
    this.btnMapSearch = btnMapSearch;
    this.clLocationCard = clLocationCard;
    this.tvLocationStatus = tvLocationStatus;
    this.llOverlayFilters = llOverlayFilters;
    this.ckbNearby = ckbNearby;
    this.ckbNearbyIcon = ckbNearbyIcon;
    this.tvBoardNearby = tvBoardNearby;
    this.ckbRescue = ckbRescue;
    this.ckbRescueIcon = ckbRescueIcon;
    this.tvBoardRescue = tvBoardRescue;
    this.ckbMaterial = ckbMaterial;
    this.ckbMaterialIcon = ckbMaterialIcon;
    this.tvBoardMaterial = tvBoardMaterial;
    this.ckbOfficial = ckbOfficial;
    this.ckbOfficialIcon = ckbOfficialIcon;
    this.tvBoardOfficial = tvBoardOfficial;
    this.llMapActions = llMapActions;
    this.btnMapLocate = btnMapLocate;
    this.btnMapRefresh = btnMapRefresh;
    this.btnMapReport = btnMapReport;
    this.llLayerSwitch = llLayerSwitch;
    this.llMessageBoard = llMessageBoard;
    this.btnQuickMessage = btnQuickMessage;
    this.locateCompassView = locateCompassView;
    this.layoutSosSheet = layoutSosSheet;
    this.sheetMain = sheetMain;
    this.messageScrollBar = messageScrollBar;
    this.marqueeFlipper = marqueeFlipper;
    this.tvMessageContent = tvMessageContent;
    this.llSafetyMore = llSafetyMore;
    this.rvSafety = rvSafety;
    this.llRoadMore = llRoadMore;
    this.rvRoadSegments = rvRoadSegments;
    this.llArticleMore = llArticleMore;
    this.rvArticles = rvArticles;
  }

  /**
   * getRoot is declared as View to satisfy ViewBinding. Callers that need CoordinatorLayout
   * methods can read rootView, which holds the same object.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept out of the inflater because LayoutInflater would then return parent
    // instead of the CoordinatorLayout. bind would then start from parent, and its root cast would
    // fail.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static FragmentHomeBinding bind(View rootView) {
    // id holds the id being tried. It is set before each lookup, so a break leaves the failing id
    // in it for the report below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
      // nested ids are all found from this one starting view.
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.btn_map_search;
      ImageView btnMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnMapSearch == null) {
        break missingId;
      }

      id = R.id.cl_location_card;
      ConstraintLayout clLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (clLocationCard == null) {
        break missingId;
      }

      id = R.id.tv_location_status;
      TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStatus == null) {
        break missingId;
      }

      // llOverlayFilters is checked before any ckb group, so its absence is reported ahead of
      // theirs.
      id = R.id.ll_overlay_filters;
      LinearLayout llOverlayFilters = ViewBindings.findChildViewById(rootView, id);
      if (llOverlayFilters == null) {
        break missingId;
      }

      id = R.id.ckb_nearby;
      LinearLayout ckbNearby = ViewBindings.findChildViewById(rootView, id);
      if (ckbNearby == null) {
        break missingId;
      }

      id = R.id.ckb_nearby_icon;
      ImageView ckbNearbyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ckbNearbyIcon == null) {
        break missingId;
      }

      id = R.id.tv_board_nearby;
      TextView tvBoardNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardNearby == null) {
        break missingId;
      }

      id = R.id.ckb_rescue;
      LinearLayout ckbRescue = ViewBindings.findChildViewById(rootView, id);
      if (ckbRescue == null) {
        break missingId;
      }

      id = R.id.ckb_rescue_icon;
      ImageView ckbRescueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ckbRescueIcon == null) {
        break missingId;
      }

      id = R.id.tv_board_rescue;
      TextView tvBoardRescue = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardRescue == null) {
        break missingId;
      }

      id = R.id.ckb_material;
      LinearLayout ckbMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ckbMaterial == null) {
        break missingId;
      }

      id = R.id.ckb_material_icon;
      ImageView ckbMaterialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ckbMaterialIcon == null) {
        break missingId;
      }

      id = R.id.tv_board_material;
      TextView tvBoardMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardMaterial == null) {
        break missingId;
      }

      id = R.id.ckb_official;
      LinearLayout ckbOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ckbOfficial == null) {
        break missingId;
      }

      id = R.id.ckb_official_icon;
      ImageView ckbOfficialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ckbOfficialIcon == null) {
        break missingId;
      }

      id = R.id.tv_board_official;
      TextView tvBoardOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardOfficial == null) {
        break missingId;
      }

      id = R.id.ll_map_actions;
      LinearLayout llMapActions = ViewBindings.findChildViewById(rootView, id);
      if (llMapActions == null) {
        break missingId;
      }

      // Only the first absent id is reported. If btn_map_locate and rv_articles were both missing,
      // the break here skips every later lookup, and the message names btn_map_locate alone.
      id = R.id.btn_map_locate;
      ImageView btnMapLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLocate == null) {
        break missingId;
      }

      id = R.id.btn_map_refresh;
      ImageView btnMapRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnMapRefresh == null) {
        break missingId;
      }

      id = R.id.btn_map_report;
      ImageView btnMapReport = ViewBindings.findChildViewById(rootView, id);
      if (btnMapReport == null) {
        break missingId;
      }

      id = R.id.ll_layer_switch;
      LinearLayout llLayerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llLayerSwitch == null) {
        break missingId;
      }

      id = R.id.ll_message_board;
      LinearLayout llMessageBoard = ViewBindings.findChildViewById(rootView, id);
      if (llMessageBoard == null) {
        break missingId;
      }

      id = R.id.btn_quick_message;
      ImageView btnQuickMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickMessage == null) {
        break missingId;
      }

      // The assignment casts to CustomCompassView, so the layout must declare that class or a
      // subclass for locate_compass_view. Any other view class with this id throws
      // ClassCastException instead of reaching the missing-id report.
      id = R.id.locate_compass_view;
      CustomCompassView locateCompassView = ViewBindings.findChildViewById(rootView, id);
      if (locateCompassView == null) {
        break missingId;
      }

      id = R.id.layout_sos_sheet;
      LinearLayout layoutSosSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosSheet == null) {
        break missingId;
      }

      // The same cast rule applies to sheet_main and GaoDeBottomSheetView.
      id = R.id.sheet_main;
      GaoDeBottomSheetView sheetMain = ViewBindings.findChildViewById(rootView, id);
      if (sheetMain == null) {
        break missingId;
      }

      id = R.id.message_scroll_bar;
      LinearLayout messageScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (messageScrollBar == null) {
        break missingId;
      }

      id = R.id.marquee_flipper;
      ViewFlipper marqueeFlipper = ViewBindings.findChildViewById(rootView, id);
      if (marqueeFlipper == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      // From here on, the ll*More LinearLayouts and the RecyclerViews alternate, and each
      // LinearLayout is tried just before the RecyclerView that follows it in the constructor.
      id = R.id.ll_safety_more;
      LinearLayout llSafetyMore = ViewBindings.findChildViewById(rootView, id);
      if (llSafetyMore == null) {
        break missingId;
      }

      id = R.id.rv_safety;
      RecyclerView rvSafety = ViewBindings.findChildViewById(rootView, id);
      if (rvSafety == null) {
        break missingId;
      }

      id = R.id.ll_road_more;
      LinearLayout llRoadMore = ViewBindings.findChildViewById(rootView, id);
      if (llRoadMore == null) {
        break missingId;
      }

      id = R.id.rv_road_segments;
      RecyclerView rvRoadSegments = ViewBindings.findChildViewById(rootView, id);
      if (rvRoadSegments == null) {
        break missingId;
      }

      id = R.id.ll_article_more;
      LinearLayout llArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (llArticleMore == null) {
        break missingId;
      }

      id = R.id.rv_articles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      // These last three lookups run after rv_articles. Their place matches the tail of the
      // constructor's parameter list, not where their fields are declared.
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.response_text;
      TextView responseText = ViewBindings.findChildViewById(rootView, id);
      if (responseText == null) {
        break missingId;
      }

      id = R.id.ai_avatar_view;
      ImageView aiAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (aiAvatarView == null) {
        break missingId;
      }

      // This line is reached only when all 41 lookups returned non-null. The root is not checked
      // as a CoordinatorLayout until this cast, so a layout whose root is another class fails here
      // even with every child present.
      return new FragmentHomeBinding((CoordinatorLayout) rootView,
          mapContainer,
          rlTopBar,
          clSearchBar,
          btnMapSearch,
          clLocationCard,
          tvLocationStatus,
          llOverlayFilters,
          ckbNearby,
          ckbNearbyIcon,
          tvBoardNearby,
          ckbRescue,
          ckbRescueIcon,
          tvBoardRescue,
          ckbMaterial,
          ckbMaterialIcon,
          tvBoardMaterial,
          ckbOfficial,
          ckbOfficialIcon,
          tvBoardOfficial,
          llMapActions,
          btnMapLocate,
          btnMapRefresh,
          btnMapReport,
          llLayerSwitch,
          llMessageBoard,
          btnQuickMessage,
          locateCompassView,
          layoutSosSheet,
          sheetMain,
          messageScrollBar,
          marqueeFlipper,
          tvMessageContent,
          llSafetyMore,
          rvSafety,
          llRoadMore,
          rvRoadSegments,
          llArticleMore,
          rvArticles,
          statusText,
          responseText,
          aiAvatarView);
    }
    // getResourceName gives the id's full package:type/entry form, so the message is the package
    // name, ":id/" and the entry name, for example ending in ":id/btn_map_locate".
    String missingId = rootView.getResources().getResourceName(id);
    // The text passed on is the fixed prefix joined by concat to the resource name; the prefix's
    // trailing space is the only separator.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
