/*
 * Binds one report bean to a list row. It fills the text lines from the bean's nullable fields.
 * The bean's status and isSubmit flag then decide which action buttons, status label and status
 * icon appear, and finally the person row is shown or hidden. Every bind first resets all buttons
 * and the icon, so each status branch only turns on what it needs. Each clickable view gets a new
 * MineReportingActionListener that holds this adapter, the bound item and a fixed action index
 * from 0 to 8.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineReportingBean
import cn.solmeza.tanxian.app.databinding.ItemMineReportingBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

import unnamed.MineReportingActionListener

class MineReportingAdapter : ViewBindingQuickAdapter<MineReportingBean, ItemMineReportingBinding>() {
    /**
     * Callback slot taking a MineReportingAction and the bean it applies to; it starts as null.
     */
    var onItemAction: ((MineReportingAction, MineReportingBean) -> Unit)? = null
    /**
     * Callback slot taking an Int; it starts as null and nothing in this adapter assigns it.
     */
    var onItemChanged: ((Int) -> Unit)? = null

    /**
     * Inflates with attachToParent false, as a list row must be, so the list container adds the
     * view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemMineReportingBinding = ItemMineReportingBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        binding: ItemMineReportingBinding,
        item: MineReportingBean,
        position: Int,
    ) {
        with(binding) {
            val context = root.context
            // Only isSubmit exactly 1 counts as submitted; 0, null or any other value gets the
            // "no" text, and the same == 1 test gates the buttons further down.
            val submitText = if (item.isSubmit == 1) {
                context.getString(R.string.mine_reporting_submit_yes)
            } else {
                context.getString(R.string.mine_reporting_submit_no)
            }
            // orEmpty turns a null field into an empty string, so each format call still runs when
            // the bean lacks that value.
            tvTitle.text = context.getString(
                R.string.mine_reporting_title_status,
                item.title.orEmpty(),
                submitText,
            )
            tvCode.text = context.getString(R.string.mine_reporting_code, item.code.orEmpty())
            tvAreaRoute.text = context.getString(
                R.string.mine_reporting_area_route,
                item.area.orEmpty(),
                item.routeName.orEmpty(),
            )
            tvDate.text = context.getString(
                R.string.mine_reporting_date,
                item.startDate.orEmpty(),
                item.endDate.orEmpty(),
            )

            // A null carCount is treated as 0, which hides tvProgress while tvCarCount still shows
            // the number 0.
            val carCount = item.carCount ?: 0
            tvProgress.isVisible = carCount != 0
            tvCarCount.text = context.getString(R.string.mine_reporting_car_count, carCount)
            tvCreateTime.text = item.createTime.orEmpty()

            // Example: yesCount 3, count 5 and noCount null give the progress text the arguments 3
            // and 5, and tvRejectNum is hidden because the reject count falls back to 0.
            val count = item.yesCount ?: 0
            val allCount = item.count ?: 0
            val rejectCount = item.noCount ?: 0
            tvProgressNum.text = context.getString(R.string.mine_rescue_progress_num, count, allCount)
            tvRejectNum.isVisible = rejectCount != 0
            tvRejectNum.text = context.getString(R.string.mine_rescue_reject_num, rejectCount)

            // All buttons are hidden on every bind so none carries over from an item bound to
            // these views before; the status branch below switches on only its own.
            btnSubmit.isVisible = false
            btnRelease.isVisible = false
            btnUpdate.isVisible = false
            btnShip.isVisible = false
            btnEdit.isVisible = false
            btnReject.isVisible = false
            btnDelete.isVisible = false

            // The default is a visible fabu_wh icon; branches either swap it for bohui_wh or hide
            // it.
            statusIcon.isVisible = true
            statusIcon.setImageResource(R.mipmap.fabu_wh)

            // The status code picks the label, its colour and the actions offered
            when (item.status) {
                // Example: status 1 with isSubmit 1 shows only btnSubmit and the bohui_wh icon;
                // with isSubmit 0 it shows no button and no icon.
                1 -> {
                    setStatusText(2131952508, 2131099814)
                    if (item.isSubmit == 1) {
                        btnSubmit.isVisible = true
                        statusIcon.setImageResource(R.mipmap.bohui_wh)
                        statusIcon.isVisible = true
                    } else {
                        statusIcon.isVisible = false
                    }
                }

                // Status 2 is the only status that offers btnEdit, and only together with
                // btnSubmit when isSubmit is 1.
                2 -> {
                    setStatusText(2131952513, 2131099711)
                    if (item.isSubmit == 1) {
                        btnEdit.isVisible = true
                        btnSubmit.isVisible = true
                        statusIcon.setImageResource(R.mipmap.bohui_wh)
                    } else {
                        statusIcon.isVisible = false
                    }
                }

                // With isSubmit 1 the icon keeps the default fabu_wh image here, while status 4
                // switches it to bohui_wh.
                3 -> {
                    setStatusText(2131952512, 2131099711)
                    if (item.isSubmit == 1) {
                        btnShip.isVisible = true
                    } else {
                        statusIcon.isVisible = false
                    }
                }

                4 -> {
                    setStatusText(2131952511, 2131099742)
                    if (item.isSubmit == 1) {
                        statusIcon.setImageResource(R.mipmap.bohui_wh)
                        btnShip.isVisible = true
                    } else {
                        statusIcon.isVisible = false
                    }
                }

                // Statuses 5 and 6 always offer btnDelete (action 6, the QR code). Update and
                // release are added only when isSubmit is 1.
                5 -> {
                    setStatusText(2131952510, 2131099739)
                    btnDelete.isVisible = true
                    if (item.isSubmit == 1) {
                        btnUpdate.isVisible = true
                        btnRelease.isVisible = true
                    }
                }

                6 -> {
                    setStatusText(2131952507, 2131099742)
                    btnDelete.isVisible = true
                    statusIcon.isVisible = true
                    if (item.isSubmit == 1) {
                        btnUpdate.isVisible = true
                        btnRelease.isVisible = true
                    }
                }

                // With isSubmit 0 and a personInfo whose canReject is 1, btnDelete and btnReject
                // both show; with isSubmit 0 and no personInfo only btnDelete shows.
                7 -> {
                    setStatusText(2131952506, 2131099739)
                    btnDelete.isVisible = true
                    if (item.isSubmit == 1) {
                        btnReject.isVisible = true
                    } else if (item.personInfo?.canReject == 1) {
                        btnReject.isVisible = true
                    }
                }

                // Statuses 8 and 10 set only the label, so no action button is offered and the
                // default icon stays.
                8 -> {
                    setStatusText(2131952509, 2131099814)
                }

                9 -> {
                    setStatusText(2131952514, 2131099814)
                    if (item.isSubmit == 1) {
                        btnSubmit.isVisible = true
                        statusIcon.isVisible = true
                        statusIcon.setImageResource(R.mipmap.bohui_wh)
                    } else {
                        statusIcon.isVisible = false
                    }
                }

                10 -> {
                    setStatusText(2131952505, 2131099814)
                }

                else -> {
                    // A null or unknown status clears the label but still sets a colour; all
                    // buttons stay hidden and the default icon stays visible.
                    tvTitleStatus.text = ""
                    tvTitleStatus.setTextColor(root.context.getColor(2131099814))
                }
            }

            val person = item.personInfo
            // A null personInfo hides the whole person row.
            if (person == null) {
                layoutPerson.isVisible = false
            } else {
                layoutPerson.isVisible = true
                tvPerson.text = context.getString(
                    R.string.mine_reporting_person_format,
                    person.roleName.orEmpty(),
                    person.realName.orEmpty(),
                )
                // Text and icon are reset first so the row never keeps an earlier person's status;
                // status 3 leaves them in this reset state.
                tvPersonStatus.text = ""
                ivPersonStatus.setImageResource(R.mipmap.fabu_wh)
                // For statuses other than 3 and 6, person.status 0 gives the pending text and the
                // bohui_wh icon; otherwise examineStatus 2 gives the approving text and bohui_wh.
                // For status 6, only checkStatus 2 sets the approving text, and the icon stays
                // fabu_wh.
                if (item.status != 3) {
                    if (item.status != 6) {
                        if (person.status == 0) {
                            tvPersonStatus.text = if (person.status == 0) {
                                context.getString(R.string.mine_reporting_person_status_pending)
                            } else {
                                context.getString(R.string.mine_rescue_status_approving)
                            }
                            ivPersonStatus.setImageResource(R.mipmap.bohui_wh)
                        } else if (person.examineStatus == 2) {
                            tvPersonStatus.text = if (person.status == 0) {
                                context.getString(R.string.mine_reporting_person_status_pending)
                            } else {
                                context.getString(R.string.mine_rescue_status_approving)
                            }
                            ivPersonStatus.setImageResource(R.mipmap.bohui_wh)
                        }
                    } else if (person.checkStatus == 2) {
                        tvPersonStatus.text =
                            context.getString(R.string.mine_rescue_status_approving)
                    }
                }
            }

            // Listeners are reattached on every bind so each one captures the item now bound. The
            // indices are 0 submit, 1 release, 2 update, 3 ship, 4 person row, 5 edit, 6 delete, 7
            // status icon and 8 reject. Hidden views also get listeners, but they cannot be tapped
            // while gone.
            btnSubmit.setOnClickListener(MineReportingActionListener(this@MineReportingAdapter, item, 0))
            btnRelease.setOnClickListener(MineReportingActionListener(this@MineReportingAdapter, item, 1))
            btnUpdate.setOnClickListener(MineReportingActionListener(this@MineReportingAdapter, item, 2))
            btnShip.setOnClickListener(MineReportingActionListener(this@MineReportingAdapter, item, 3))
            layoutPerson.setOnClickListener(MineReportingActionListener(this@MineReportingAdapter, item, 4))
            btnEdit.setOnClickListener(MineReportingActionListener(this@MineReportingAdapter, item, 5))
            btnDelete.setOnClickListener(MineReportingActionListener(this@MineReportingAdapter, item, 6))
            statusIcon.setOnClickListener(MineReportingActionListener(this@MineReportingAdapter, item, 7))
            btnReject.setOnClickListener(MineReportingActionListener(this@MineReportingAdapter, item, 8))
        }
    }

    companion object {
        /**
         * Extension on the binding so the branches inside with(binding) can call it directly; it
         * sets the status label's text and colour from the given resources.
         */
        private fun ItemMineReportingBinding.setStatusText(
            @StringRes textRes: Int,
            @ColorRes colorRes: Int,
        ) {
            tvTitleStatus.text = root.context.getString(textRes)
            tvTitleStatus.setTextColor(root.context.getColor(colorRes))
        }
    }
}
