/*
 * Turns the fragment_mine layout into typed references to its views. inflate builds the view tree,
 * and bind looks up each required child by id, checks it for null, casts it to its declared type
 * and passes the results to the constructor. The lookups run in one fixed order inside nested null
 * checks, and missingId is set before each lookup, so the first absent child is the one reported
 * when control leaves the nesting early. Two containers, ll_mine_content and ll_mine_entries, must
 * exist but are not kept. A binding holds references only; it sets no text, listeners, adapters or
 * visibility.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.fragment_mine} 的视图绑定辅助类。
 */
public final class FragmentMineBinding implements ViewBinding {

    /**
     * Private, unlike the child fields, so callers reach it only through getRoot. The cast in bind
     * ensures it is a NestedScrollView; a layout whose root has another type fails in bind with
     * ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llTopBar;

    @NonNull
    public final ImageView ivHelpBadge;

    /**
     * The only ConstraintLayout in the binding. The lookup's generic return is assigned to this
     * type, so a view with id cl_profile_header of any other class makes bind throw
     * ClassCastException rather than report a missing view.
     */
    @NonNull
    public final ConstraintLayout clProfileHeader;

    @NonNull
    public final LinearLayout llProfileInfo;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * None of the text views is given text by this class, so each shows what the layout declares
     * until the caller sets it.
     */
    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvIdentity;

    @NonNull
    public final LinearLayout llVerification;

    /**
     * llRescuerPanel and llNonRescuerPanel are both required and both bound. bind reads no user
     * data, so choosing which one is visible is left entirely to the code that uses the binding.
     */
    @NonNull
    public final LinearLayout llRescuerPanel;

    /**
     * Typed as LinearLayout, so the view with id view_rescue_stats must be a LinearLayout or a
     * subclass of it, or bind fails on the cast.
     */
    @NonNull
    public final LinearLayout viewRescueStats;

    @NonNull
    public final LinearLayout llNonRescuerPanel;

    @NonNull
    public final LinearLayout llMember;

    @NonNull
    public final ImageView ivMemberLogo;

    @NonNull
    public final TextView tvMemberTitle;

    @NonNull
    public final TextView tvMemberBadge;

    @NonNull
    public final TextView tvMemberStatus;

    @NonNull
    public final ImageView ivMemberTip;

    /**
     * llMemberActive and llMemberInactive are likewise both required; neither is shown or hidden
     * here.
     */
    @NonNull
    public final LinearLayout llMemberActive;

    @NonNull
    public final TextView tvMemberYears;

    @NonNull
    public final TextView tvMemberGrowth;

    @NonNull
    public final ProgressBar pbMemberGrowth;

    @NonNull
    public final LinearLayout llMemberInactive;

    @NonNull
    public final LinearLayout llMemberPrivileges;

    /**
     * Found like any other child. No adapter is attached here, and a ViewPager2 without an adapter
     * shows no pages until the caller supplies one.
     */
    @NonNull
    public final ViewPager2 vpBanner;

    @NonNull
    public final LinearLayout llBannerIndicator;

    /**
     * llOrders and the entry rows after it are looked up only after ll_mine_entries is found. That
     * container has no field, so code that needs it must look it up itself from getRoot.
     */
    @NonNull
    public final LinearLayout llOrders;

    @NonNull
    public final LinearLayout llCoupons;

    @NonNull
    public final LinearLayout llMessages;

    @NonNull
    public final LinearLayout llMessageCenter;

    @NonNull
    public final LinearLayout llReminders;

    @NonNull
    public final LinearLayout llAchievements;

    @NonNull
    public final LinearLayout llGrowthRecords;

    @NonNull
    public final LinearLayout llLevelCenter;

    @NonNull
    public final LinearLayout llPointLuck;

    @NonNull
    public final LinearLayout llDownloadCenter;

    @NonNull
    public final LinearLayout llHealthMonitoring;

    @NonNull
    public final LinearLayout llPoints;

    @NonNull
    public final LinearLayout llMyHelpRequests;

    @NonNull
    public final LinearLayout llMyRescues;

    @NonNull
    public final LinearLayout llMyReports;

    @NonNull
    public final LinearLayout llWearables;

    @NonNull
    public final LinearLayout llMyRoadBooks;

    @NonNull
    public final LinearLayout llCustomerContact;

    @NonNull
    public final LinearLayout llSystemSettings;

    /**
     * Last field and last lookup in bind, so a missing ll_rescue_team is reported only after every
     * other required view has been found.
     */
    @NonNull
    public final LinearLayout llRescueTeam;

    /**
     * Stores the given references as they are, with no lookups or checks. bind is the path that
     * ensures each argument is non-null and of the right type, so calling this directly skips
     * those checks. Parameters are positional and many share a type, so swapping two LinearLayout
     * arguments at a call site still compiles but binds the wrong views.
     */
    public FragmentMineBinding(
            @NonNull NestedScrollView rootView,
            @NonNull LinearLayout llTopBar,
            @NonNull ImageView ivHelpBadge,
            @NonNull ConstraintLayout clProfileHeader,
            @NonNull LinearLayout llProfileInfo,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNickname,
            @NonNull ImageView ivGender,
            @NonNull TextView tvUid,
            @NonNull TextView tvIntro,
            @NonNull TextView tvIdentity,
            @NonNull LinearLayout llVerification,
            @NonNull LinearLayout llRescuerPanel,
            @NonNull LinearLayout viewRescueStats,
            @NonNull LinearLayout llNonRescuerPanel,
            @NonNull LinearLayout llMember,
            @NonNull ImageView ivMemberLogo,
            @NonNull TextView tvMemberTitle,
            @NonNull TextView tvMemberBadge,
            @NonNull TextView tvMemberStatus,
            @NonNull ImageView ivMemberTip,
            @NonNull LinearLayout llMemberActive,
            @NonNull TextView tvMemberYears,
            @NonNull TextView tvMemberGrowth,
            @NonNull ProgressBar pbMemberGrowth,
            @NonNull LinearLayout llMemberInactive,
            @NonNull LinearLayout llMemberPrivileges,
            @NonNull ViewPager2 vpBanner,
            @NonNull LinearLayout llBannerIndicator,
            @NonNull LinearLayout llOrders,
            @NonNull LinearLayout llCoupons,
            @NonNull LinearLayout llMessages,
            @NonNull LinearLayout llMessageCenter,
            @NonNull LinearLayout llReminders,
            @NonNull LinearLayout llAchievements,
            @NonNull LinearLayout llGrowthRecords,
            @NonNull LinearLayout llLevelCenter,
            @NonNull LinearLayout llPointLuck,
            @NonNull LinearLayout llDownloadCenter,
            @NonNull LinearLayout llHealthMonitoring,
            @NonNull LinearLayout llPoints,
            @NonNull LinearLayout llMyHelpRequests,
            @NonNull LinearLayout llMyRescues,
            @NonNull LinearLayout llMyReports,
            @NonNull LinearLayout llWearables,
            @NonNull LinearLayout llMyRoadBooks,
            @NonNull LinearLayout llCustomerContact,
            @NonNull LinearLayout llSystemSettings,
            @NonNull LinearLayout llRescueTeam
    ) {
        // Assignments follow parameter order one to one. Adding a view means adding a field, a
        // parameter, an assignment here, a lookup in bind and an argument in bind's return, all in
        // matching positions.
        this.rootView = rootView;
        this.llTopBar = llTopBar;
        this.ivHelpBadge = ivHelpBadge;
        this.clProfileHeader = clProfileHeader;
        this.llProfileInfo = llProfileInfo;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.ivGender = ivGender;
        this.tvUid = tvUid;
        this.tvIntro = tvIntro;
        this.tvIdentity = tvIdentity;
        this.llVerification = llVerification;
        this.llRescuerPanel = llRescuerPanel;
        this.viewRescueStats = viewRescueStats;
        this.llNonRescuerPanel = llNonRescuerPanel;
        this.llMember = llMember;
        this.ivMemberLogo = ivMemberLogo;
        this.tvMemberTitle = tvMemberTitle;
        this.tvMemberBadge = tvMemberBadge;
        this.tvMemberStatus = tvMemberStatus;
        this.ivMemberTip = ivMemberTip;
        this.llMemberActive = llMemberActive;
        this.tvMemberYears = tvMemberYears;
        this.tvMemberGrowth = tvMemberGrowth;
        this.pbMemberGrowth = pbMemberGrowth;
        this.llMemberInactive = llMemberInactive;
        this.llMemberPrivileges = llMemberPrivileges;
        this.vpBanner = vpBanner;
        this.llBannerIndicator = llBannerIndicator;
        this.llOrders = llOrders;
        this.llCoupons = llCoupons;
        this.llMessages = llMessages;
        this.llMessageCenter = llMessageCenter;
        this.llReminders = llReminders;
        this.llAchievements = llAchievements;
        this.llGrowthRecords = llGrowthRecords;
        this.llLevelCenter = llLevelCenter;
        this.llPointLuck = llPointLuck;
        this.llDownloadCenter = llDownloadCenter;
        this.llHealthMonitoring = llHealthMonitoring;
        this.llPoints = llPoints;
        this.llMyHelpRequests = llMyHelpRequests;
        this.llMyRescues = llMyRescues;
        this.llMyReports = llMyReports;
        this.llWearables = llWearables;
        this.llMyRoadBooks = llMyRoadBooks;
        this.llCustomerContact = llCustomerContact;
        this.llSystemSettings = llSystemSettings;
        this.llRescueTeam = llRescueTeam;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers can use the scrolling
     * methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the field set at construction, so every call gives the same instance.
        return rootView;
    }

    /**
     * Passes a null parent with no attach. With no parent, LayoutInflater generates no
     * LayoutParams for the root from its layout_ attributes, so the root's params are left to
     * whichever ViewGroup it is later added to.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Use this form when the parent is known, so that the root's layout_ attributes become
     * LayoutParams of the parent's type.
     */
    @NonNull
    public static FragmentMineBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always passes false to LayoutInflater. With true, inflate would return parent instead of
        // the inflated root, and bind needs the layout's own NestedScrollView root. Inflating
        // against parent still gives the root LayoutParams typed for parent.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The root is added before bind runs, so if bind then fails, the root is already inside
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same checks as a direct bind call, so inflate never hands back a binding with a
        // missing child.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required ids, such as a root inflated elsewhere. The
     * root itself must be a NestedScrollView, or the cast at the end fails after all lookups have
     * passed.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // The first lookup is ll_mine_content, which has no field. It is required only so that its
        // absence stops the bind, and the reference is then dropped.
        missingId = R.id.ll_mine_content;
        // findChildViewById searches beneath rootView and returns null when no view has the id.
        // Its generic return is cast to the declared variable type, so a view that exists but has
        // the wrong class throws ClassCastException here instead of being reported as missing.
        LinearLayout llMineContent = ViewBindings.findChildViewById(rootView, missingId);
        // Each found view opens the next nested block. A null skips every block inside it, so
        // control falls to the error path with missingId still holding the id that was just tried.
        if (llMineContent != null) {
            // missingId is overwritten before each lookup and never after, which keeps it naming
            // the lookup in progress. Moving an assignment below its lookup would make a failure
            // report the previous id.
            missingId = R.id.ll_top_bar;
            LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, missingId);
            if (llTopBar != null) {
                missingId = R.id.iv_help_badge;
                ImageView ivHelpBadge = ViewBindings.findChildViewById(rootView, missingId);
                if (ivHelpBadge != null) {
                    missingId = R.id.cl_profile_header;
                    ConstraintLayout clProfileHeader = ViewBindings.findChildViewById(rootView, missingId);
                    if (clProfileHeader != null) {
                        missingId = R.id.ll_profile_info;
                        LinearLayout llProfileInfo = ViewBindings.findChildViewById(rootView, missingId);
                        if (llProfileInfo != null) {
                            missingId = R.id.iv_avatar;
                            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, missingId);
                            if (ivAvatar != null) {
                                missingId = R.id.tv_nickname;
                                TextView tvNickname = ViewBindings.findChildViewById(rootView, missingId);
                                if (tvNickname != null) {
                                    missingId = R.id.iv_gender;
                                    ImageView ivGender = ViewBindings.findChildViewById(rootView, missingId);
                                    if (ivGender != null) {
                                        missingId = R.id.tv_uid;
                                        TextView tvUid = ViewBindings.findChildViewById(rootView, missingId);
                                        if (tvUid != null) {
                                            missingId = R.id.tv_intro;
                                            TextView tvIntro = ViewBindings.findChildViewById(rootView, missingId);
                                            if (tvIntro != null) {
                                                missingId = R.id.tv_identity;
                                                TextView tvIdentity = ViewBindings.findChildViewById(rootView, missingId);
                                                if (tvIdentity != null) {
                                                    missingId = R.id.ll_verification;
                                                    LinearLayout llVerification = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (llVerification != null) {
                                                        // Example: if ll_rescuer_panel is absent, the twelve
                                                        // earlier lookups succeed, missingId is
                                                        // R.id.ll_rescuer_panel, the null check fails and
                                                        // the message names ll_rescuer_panel.
                                                        // view_rescue_stats and all later ids are never
                                                        // searched, so a second gap only shows up on a later
                                                        // run.
                                                        missingId = R.id.ll_rescuer_panel;
                                                        LinearLayout llRescuerPanel = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (llRescuerPanel != null) {
                                                            missingId = R.id.view_rescue_stats;
                                                            LinearLayout viewRescueStats = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (viewRescueStats != null) {
                                                                missingId = R.id.ll_non_rescuer_panel;
                                                                LinearLayout llNonRescuerPanel = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (llNonRescuerPanel != null) {
                                                                    missingId = R.id.ll_member;
                                                                    LinearLayout llMember = ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (llMember != null) {
                                                                        missingId = R.id.iv_member_logo;
                                                                        ImageView ivMemberLogo = ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (ivMemberLogo != null) {
                                                                            missingId = R.id.tv_member_title;
                                                                            TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, missingId);
                                                                            if (tvMemberTitle != null) {
                                                                                missingId = R.id.tv_member_badge;
                                                                                TextView tvMemberBadge = ViewBindings.findChildViewById(rootView, missingId);
                                                                                if (tvMemberBadge != null) {
                                                                                    missingId = R.id.tv_member_status;
                                                                                    TextView tvMemberStatus = ViewBindings.findChildViewById(rootView, missingId);
                                                                                    if (tvMemberStatus != null) {
                                                                                        missingId = R.id.iv_member_tip;
                                                                                        ImageView ivMemberTip = ViewBindings.findChildViewById(rootView, missingId);
                                                                                        if (ivMemberTip != null) {
                                                                                            missingId = R.id.ll_member_active;
                                                                                            LinearLayout llMemberActive = ViewBindings.findChildViewById(rootView, missingId);
                                                                                            if (llMemberActive != null) {
                                                                                                missingId = R.id.tv_member_years;
                                                                                                TextView tvMemberYears = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                if (tvMemberYears != null) {
                                                                                                    missingId = R.id.tv_member_growth;
                                                                                                    TextView tvMemberGrowth = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                    if (tvMemberGrowth != null) {
                                                                                                        missingId = R.id.pb_member_growth;
                                                                                                        // The cast accepts subclasses, so a SeekBar with
                                                                                                        // this id passes because it extends ProgressBar,
                                                                                                        // while a TextView with this id throws
                                                                                                        // ClassCastException.
                                                                                                        ProgressBar pbMemberGrowth = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                        if (pbMemberGrowth != null) {
                                                                                                            missingId = R.id.ll_member_inactive;
                                                                                                            LinearLayout llMemberInactive = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                            if (llMemberInactive != null) {
                                                                                                                missingId = R.id.ll_member_privileges;
                                                                                                                LinearLayout llMemberPrivileges = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                if (llMemberPrivileges != null) {
                                                                                                                    missingId = R.id.vp_banner;
                                                                                                                    ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                    if (vpBanner != null) {
                                                                                                                        missingId = R.id.ll_banner_indicator;
                                                                                                                        LinearLayout llBannerIndicator = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                        if (llBannerIndicator != null) {
                                                                                                                            // The second lookup with no field. ll_mine_entries
                                                                                                                            // must exist, and it is checked before ll_orders in
                                                                                                                            // this chain, so removing it from the layout fails
                                                                                                                            // bind under its own name even though no field reads
                                                                                                                            // it.
                                                                                                                            missingId = R.id.ll_mine_entries;
                                                                                                                            LinearLayout llMineEntries = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                            if (llMineEntries != null) {
                                                                                                                                missingId = R.id.ll_orders;
                                                                                                                                LinearLayout llOrders = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                if (llOrders != null) {
                                                                                                                                    // Example: if only ll_coupons is missing, the first
                                                                                                                                    // thirty-one lookups pass, including both containers
                                                                                                                                    // that have no field. missingId becomes
                                                                                                                                    // R.id.ll_coupons, the lookup returns null, and
                                                                                                                                    // control drops through every closing brace to the
                                                                                                                                    // error path, which names ll_coupons.
                                                                                                                                    missingId = R.id.ll_coupons;
                                                                                                                                    LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                    if (llCoupons != null) {
                                                                                                                                        missingId = R.id.ll_messages;
                                                                                                                                        LinearLayout llMessages = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                        if (llMessages != null) {
                                                                                                                                            missingId = R.id.ll_message_center;
                                                                                                                                            LinearLayout llMessageCenter = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                            if (llMessageCenter != null) {
                                                                                                                                                missingId = R.id.ll_reminders;
                                                                                                                                                LinearLayout llReminders = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                if (llReminders != null) {
                                                                                                                                                    missingId = R.id.ll_achievements;
                                                                                                                                                    LinearLayout llAchievements = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                    if (llAchievements != null) {
                                                                                                                                                        missingId = R.id.ll_growth_records;
                                                                                                                                                        LinearLayout llGrowthRecords = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                        if (llGrowthRecords != null) {
                                                                                                                                                            missingId = R.id.ll_level_center;
                                                                                                                                                            LinearLayout llLevelCenter = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                            if (llLevelCenter != null) {
                                                                                                                                                                missingId = R.id.ll_point_luck;
                                                                                                                                                                LinearLayout llPointLuck = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                if (llPointLuck != null) {
                                                                                                                                                                    missingId = R.id.ll_download_center;
                                                                                                                                                                    LinearLayout llDownloadCenter = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                    if (llDownloadCenter != null) {
                                                                                                                                                                        missingId = R.id.ll_health_monitoring;
                                                                                                                                                                        LinearLayout llHealthMonitoring = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                        if (llHealthMonitoring != null) {
                                                                                                                                                                            missingId = R.id.ll_points;
                                                                                                                                                                            LinearLayout llPoints = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                            if (llPoints != null) {
                                                                                                                                                                                missingId = R.id.ll_my_help_requests;
                                                                                                                                                                                LinearLayout llMyHelpRequests = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                                if (llMyHelpRequests != null) {
                                                                                                                                                                                    missingId = R.id.ll_my_rescues;
                                                                                                                                                                                    LinearLayout llMyRescues = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                                    if (llMyRescues != null) {
                                                                                                                                                                                        missingId = R.id.ll_my_reports;
                                                                                                                                                                                        LinearLayout llMyReports = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                                        if (llMyReports != null) {
                                                                                                                                                                                            missingId = R.id.ll_wearables;
                                                                                                                                                                                            LinearLayout llWearables = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                                            if (llWearables != null) {
                                                                                                                                                                                                missingId = R.id.ll_my_road_books;
                                                                                                                                                                                                LinearLayout llMyRoadBooks = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                                                if (llMyRoadBooks != null) {
                                                                                                                                                                                                    missingId = R.id.ll_customer_contact;
                                                                                                                                                                                                    LinearLayout llCustomerContact = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                                                    if (llCustomerContact != null) {
                                                                                                                                                                                                        missingId = R.id.ll_system_settings;
                                                                                                                                                                                                        LinearLayout llSystemSettings = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                                                        if (llSystemSettings != null) {
                                                                                                                                                                                                            // ll_rescue_team is the final check; the single
                                                                                                                                                                                                            // successful return is reached only when it is
                                                                                                                                                                                                            // found.
                                                                                                                                                                                                            missingId = R.id.ll_rescue_team;
                                                                                                                                                                                                            LinearLayout llRescueTeam = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                                                            if (llRescueTeam != null) {
                                                                                                                                                                                                                // The only successful exit. It casts rootView to
                                                                                                                                                                                                                // NestedScrollView and passes the found children in
                                                                                                                                                                                                                // constructor order, leaving out llMineContent and
                                                                                                                                                                                                                // llMineEntries. A root that is not a
                                                                                                                                                                                                                // NestedScrollView throws ClassCastException here,
                                                                                                                                                                                                                // after every lookup has already succeeded.
                                                                                                                                                                                                                return new FragmentMineBinding((NestedScrollView) rootView, llTopBar, ivHelpBadge, clProfileHeader, llProfileInfo, ivAvatar, tvNickname, ivGender, tvUid, tvIntro, tvIdentity, llVerification, llRescuerPanel, viewRescueStats, llNonRescuerPanel, llMember, ivMemberLogo, tvMemberTitle, tvMemberBadge, tvMemberStatus, ivMemberTip, llMemberActive, tvMemberYears, tvMemberGrowth, pbMemberGrowth, llMemberInactive, llMemberPrivileges, vpBanner, llBannerIndicator, llOrders, llCoupons, llMessages, llMessageCenter, llReminders, llAchievements, llGrowthRecords, llLevelCenter, llPointLuck, llDownloadCenter, llHealthMonitoring, llPoints, llMyHelpRequests, llMyRescues, llMyReports, llWearables, llMyRoadBooks, llCustomerContact, llSystemSettings, llRescueTeam);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into the
        // full resource name of the form package:id/entry, so the message reads, for example,
        // "Missing required view with ID: " followed by package:id/ll_coupons.
        String missingName = rootView.getResources().getResourceName(missingId);
        // Hands the message to ExceptionThrower3.throwWithMessage. This method does not rely on
        // what that call does, because the next line throws in any case.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // If throwWithMessage returns normally, this NullPointerException with the same message is
        // thrown, so bind never returns null and its @NonNull return holds.
        // FragmentMessageBinding.bind, by contrast, returns null in that case.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
