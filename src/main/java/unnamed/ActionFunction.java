/*
 * Adapts several two-argument callbacks into one Kotlin Function2, choosing the behaviour by kind
 * and casting owner to the screen or collector that branch expects. Kinds 0, 1, 3, 4 and 5 take a
 * remark string and a list, serialize the list to JSON with Gson, and send both to the owning
 * activity's view model as a verification request with the fixed argument 2. Kind 2 opens an image
 * preview, kind 6 applies an institution-type choice, and any other kind runs one step of a
 * context check for a flow collector. Owner and argument types must match kind, because each
 * branch casts without checking.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import cn.solmeza.tanxian.app.data.model.ReportingCommonBean;
import cn.solmeza.tanxian.app.databinding.FragmentReportingPlanBinding;
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager;
import cn.solmeza.tanxian.app.ui.activity.CarVerificationDetailActivity;
import cn.solmeza.tanxian.app.ui.activity.MaterialVerificationActivity;
import cn.solmeza.tanxian.app.ui.activity.OrgVerificationDetailActivity;
import cn.solmeza.tanxian.app.ui.activity.PersonVerificationDetailActivity;
import cn.solmeza.tanxian.app.ui.activity.PlanVerificationActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingFormActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanRescuerInfoActivity;
import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel;
import cn.solmeza.tanxian.baselib.ui.dialog.ListSelectDialogItem;

import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

public final class ActionFunction implements Function2 {
    /**
     * The receiver each branch casts to; its concrete type is set by kind, so a mismatched pair
     * fails with ClassCastException only when invoke runs.
     */
    public final Object owner;

    /**
     * Selects the branch in invoke; any value outside 0 through 6, including negatives, falls
     * through to the flow-context check.
     */
    public final int kind;

    public ActionFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Unit result;
        switch (kind) {
            case 0: {
                CarVerificationDetailActivity activity = (CarVerificationDetailActivity) owner;

                String remark = (String) p1;
                List list = (List) p2;

                int DEFAULT_VALUE = CarVerificationDetailActivity.DEFAULT_VALUE;
                // These getClass calls throw NullPointerException on a null remark or list before
                // any request is built.
                remark.getClass();
                list.getClass();
                final Gson gson = new Gson();
                ReportingFormViewModel reportingFormViewModel = (ReportingFormViewModel) ((BaseVmActivity) activity).getViewModel();
                // The list travels as a JSON string, so an empty list arrives as "[]"; the report
                // code and report id come from the activity's own fields.
                reportingFormViewModel.checkVehicle(activity.reportCode, remark, gson.toJson(list), 2, activity.reportId);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                MaterialVerificationActivity activity = (MaterialVerificationActivity) this.owner;
                final String remark = (String) p1;
                final List reportResourceBeanList = (List) p2;
                remark.getClass();
                reportResourceBeanList.getClass();
                String json = new Gson().toJson(reportResourceBeanList);
                ReportingVerificationModuleViewModel viewModel = (ReportingVerificationModuleViewModel) ((BaseVmActivity) activity).getViewModel();
                // Material checks are keyed on the activity's code field rather than a report id.
                viewModel.checkMaterial(2, activity.code, remark, json);
                result = Unit.INSTANCE;
                break;


            } //  end of MaterialVerificationActivity

            case 2: {
                MyJiuYuanRescuerInfoActivity activity = (MyJiuYuanRescuerInfoActivity) owner;

                // The selected item's id goes into the preview intent; the Integer second argument
                // is only checked for null.
                ListSelectDialogItem viewModel = (ListSelectDialogItem) p1;

                ((Integer) p2).getClass();

                int DEFAULT_INT = MyJiuYuanRescuerInfoActivity.DEFAULT_INT;

                viewModel.getClass();

                activity.startActivity(ReportingImagePreviewActivity.Companion.createIntent(activity, viewModel.getId()));

                result = Unit.INSTANCE;
                break;
            }

            case 3: {
                final OrgVerificationDetailActivity activity = (OrgVerificationDetailActivity) owner;
                String remark = (String) p1;
                List reportResourceBeanList = (List) p2;
                int DEFAULT_INT = OrgVerificationDetailActivity.DEFAULT_INT;
                remark.getClass();
                reportResourceBeanList.getClass();
                final String json = new Gson().toJson(reportResourceBeanList);
                ReportingVerificationModuleViewModel viewModel2 = (ReportingVerificationModuleViewModel) ((BaseVmActivity) activity).getViewModel();

                // Org checks also pass the activity's targetId and isOrg flag along with the JSON.
                viewModel2.checkOrg(activity.code, 2, remark, json, activity.targetId, activity.isOrg);
                result = Unit.INSTANCE;
                break;
            }

            case 4: {
                final PersonVerificationDetailActivity activity = (PersonVerificationDetailActivity) owner;
                String remark = (String) p1;
                List reportResourceBeanList = (List) p2;

                remark.getClass();
                reportResourceBeanList.getClass();
                String json = new Gson().toJson(reportResourceBeanList);
                ReportingVerificationModuleViewModel viewModel = (ReportingVerificationModuleViewModel) ((BaseVmActivity) activity).getViewModel();

                // Person verification uses the same checkOrg request as kind 3, with detailId in
                // the position kind 3 fills with targetId.
                viewModel.checkOrg(activity.code, 2, remark, json, activity.detailId, activity.isOrg);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                PlanVerificationActivity activity = (PlanVerificationActivity) owner;
                final String remark = (String) p1;
                final List reportResourceBeanList = (List) p2;

                final int TYPE_UNSET = PlanVerificationActivity.TYPE_UNSET;
                remark.getClass();
                reportResourceBeanList.getClass();
                final String json = new Gson().toJson(reportResourceBeanList);
                ReportingVerificationModuleViewModel viewModel = (ReportingVerificationModuleViewModel) ((BaseVmActivity) activity).getViewModel();

                // Plan checks are keyed on the activity's planCode.
                viewModel.checkPlan(2, activity.planCode, remark, json);
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                ReportingPlanFragment fragment = (ReportingPlanFragment) owner;

                // p1 is a zero-based list position and p2 the label shown for that position.
                int index = (Integer) p1;
                String typeName = (String) p2;

                Regex phonePattern = ReportingPlanFragment.PHONE_PATTERN;
                typeName.getClass();
                // Stored institution types are one-based: position 0 stores 1 and position 2
                // stores 3, and the same value is written to the session manager.
                fragment.institutionType = index + 1;
                AdventureReportingSessionManager.INSTANCE.setInstitutionType(fragment.institutionType);
                ((FragmentReportingPlanBinding) fragment.getBinding()).tvInstitutionType.setText(typeName);

                // The change request is sent only when the session holds a common bean with a
                // non-null code; otherwise only the fragment, the session value and the label
                // change.
                ReportingCommonBean xReportingCommonBean = AdventureReportingSessionManager.INSTANCE.getCommonBean();
                if (xReportingCommonBean != null) {
                    String code = xReportingCommonBean.getCode();
                    if (code != null) {
                        ReportingFormViewModel viewModel = (ReportingFormViewModel) fragment.getViewModel();
                        viewModel.changeInstitution(code);
                    }
                }
                result = Unit.INSTANCE;
                // The refresh runs only when the fragment is hosted by a ReportingFormActivity;
                // any other host, or a detached fragment whose getActivity is null, skips it.
                FragmentActivity hostActivity = fragment.getActivity();
                ReportingFormActivity formActivity = hostActivity instanceof ReportingFormActivity ? (ReportingFormActivity) hostActivity : null;
                if (formActivity != null) {
                    formActivity.refreshOrgActions();
                }
                break;
            }
            default: {
                // One fold step over a coroutine context: p1 is the running count and p2 one
                // element, compared with the element under the same key in the collector's stored
                // collectContext.
                final SafeCollector owner = (SafeCollector) this.owner;
                int c = (Integer) p1;
                final CoroutineContext.Element collector = (CoroutineContext.Element) p2;

                final CoroutineContext.Key collectorKey = collector.getKey();
                final CoroutineContext.Element previousValue = owner.collectContext.get(collectorKey);
                // For the Job element, the emitting job must descend from the stored job, so the
                // code climbs parent handles from the emitting job.
                if (collectorKey == Job.Key) {
                    Job previousChild = (Job) previousValue;
                    Job job = (Job) collector;

                    Job parent = null;
                    Job q = job;

                    while (q != null) { //job是小的，其父是向上去查找一下
                        // The climb passes through ScopeCoroutine jobs and stops at the stored job
                        // or at the first job of any other kind; running out of parents leaves
                        // parent null.
                        if (q == previousChild || !(q instanceof ScopeCoroutine)) {
                            parent = q;
                            break;
                        }
                        ChildHandle parent2 = ((JobSupport) q).getParentHandle$kotlinx_coroutines_core();
                        q = parent2 != null ? parent2.getParent() : null;
                    }
                    if (parent != previousChild) {  //parent 不等于父，则抛出异常
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + parent + ", expected child of " + previousChild
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A Job match adds one only when a stored job exists; with no stored job
                    // nothing is added.
                    if (previousChild != null) {
                        c++;
                    }
                } else if (collector != previousValue) {
                    // Any other element that differs from the stored one sets the count to
                    // Integer.MIN_VALUE, so it stays negative across a fold over any realistic
                    // number of elements.
                    c = Integer.MIN_VALUE;
                } else {
                    // An identical element counts as one match; starting from 0, two matching
                    // elements give 2.
                    c++;
                }
               return c;
            }
        }
        return result;
    }
}
