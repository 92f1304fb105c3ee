/*
 * Shows team members as rows with an avatar, name, coloured role tag, optional verification text
 * and a row of skill tags cut to fit its width. Callers fill members and set listener, and
 * onBindViewHolder hands each member to the holder's bind. The skill row goes through fitToWidth,
 * which measures tags with measureTagWidth and, once space runs out, calls trimToWidth to end the
 * list with an ellipsis tag.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.data.model.RescuerTeamIndexBean
import cn.solmeza.tanxian.app.databinding.ItemMyJiuYuanTeamMemberBinding
import cn.solmeza.tanxian.app.view.HomeRescuerSkillFlowLayout
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import kotlin.math.ceil

class MyJiuYuanTeamMemberAdapter : RecyclerView.Adapter<MyJiuYuanTeamMemberAdapter.TeamMemberViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; nothing in this class notifies the
     * adapter when it changes, so code that mutates it must call the notify methods itself.
     */
    val members = ArrayList<RescuerTeamIndexBean.MemberBean>()
    /**
     * Receives the bound member when a row is tapped; while null, taps do nothing.
     */
    var listener: ((RescuerTeamIndexBean.MemberBean) -> Unit)? = null

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberViewHolder {
        return TeamMemberViewHolder(
            ItemMyJiuYuanTeamMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
        holder.bind(members[position])
    }

    inner class TeamMemberViewHolder(private val binding: ItemMyJiuYuanTeamMemberBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(member: RescuerTeamIndexBean.MemberBean) {
            GlideUtils.loadCircularImage(binding.avatar, member.avatar, 2131755064, 2131755064)
            binding.nameText.text = member.displayName
            binding.roleTag.text = member.roleTextOrDefault
            // A new rounded rectangle is built on each bind, using one colour resource when the
            // role text contains "队长" and another otherwise.
            binding.roleTag.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = binding.root.resources.getDimension(2131167946)
                setColor(
                    binding.root.context.getColor(
                        if (member.roleTextOrDefault.contains("队长")) 2131099736 else 2131100779
                    )
                )
            }

            // Trimmed so that whitespace-only text hides the view instead of leaving an empty gap.
            val verifyText = member.verifyText.trim()
            binding.verifyText.visibility = if (verifyText.isBlank()) View.GONE else View.VISIBLE
            binding.verifyText.text = verifyText

            val skillTags = member.nonBlankSkills
            if (skillTags.isEmpty()) {
                binding.skills.visibility = View.GONE
                // Tags are cleared because holders are reused; otherwise a previous member's
                // skills would stay in the hidden view.
                binding.skills.setSkills(emptyList())
            } else {
                binding.skills.visibility = View.VISIBLE
                // Width is zero before the view is laid out, for example on a first bind, so a
                // lone ellipsis is shown until the posted pass runs after layout with the real
                // width.
                val layoutWidth = binding.skills.width
                val fittedSkills = if (layoutWidth > 0) {
                    fitToWidth(layoutWidth, skillTags)
                } else {
                    listOf("...")
                }
                binding.skills.setSkills(fittedSkills)
                binding.skills.post {
                    binding.skills.setSkills(fitToWidth(binding.skills.width, skillTags))
                }
            }

            binding.root.setOnClickListener {
                listener?.invoke(member)
            }
        }

        /**
         * Keeps leading tags that fit in layoutWidth: a tag that is not last is kept only if an
         * ellipsis tag still fits after it, while the last tag only has to fit itself. Example:
         * width 300, ellipsis 40, tags 100, 120, 90: 100+40 fits, 220+40 fits, then 220+90=310 is
         * over 300, so the result is the first two tags plus "...".
         */
        private fun fitToWidth(layoutWidth: Int, skillTags: List<String>): List<String> {
            if (skillTags.isEmpty()) return emptyList()
            if (layoutWidth <= 0) return listOf("...")

            val visibleSkills = mutableListOf<String>()
            var usedWidth = 0
            val ellipsisWidth = measureTagWidth("...")

            skillTags.forEachIndexed { index, skill ->
                val skillWidth = measureTagWidth(skill)
                val isLast = index == skillTags.lastIndex
                if (!isLast) {
                    if (usedWidth + skillWidth + ellipsisWidth > layoutWidth) {
                        trimToWidth(visibleSkills, usedWidth, ellipsisWidth, layoutWidth)
                        return visibleSkills.ifEmpty { listOf("...") }
                    }
                    visibleSkills.add(skill)
                    usedWidth += skillWidth
                } else {
                    if (usedWidth + skillWidth <= layoutWidth) {
                        visibleSkills.add(skill)
                    } else {
                        trimToWidth(visibleSkills, usedWidth, ellipsisWidth, layoutWidth)
                    }
                }
            }

            return visibleSkills
        }

        /**
         * Removes trailing tags while their width plus the ellipsis exceeds layoutWidth, then
         * always appends "...", so the result is never empty.
         */
        private fun trimToWidth(
            visibleSkills: MutableList<String>,
            usedWidth: Int,
            ellipsisWidth: Int,
            layoutWidth: Int
        ) {
            var currentWidth = usedWidth
            while (visibleSkills.isNotEmpty() && currentWidth + ellipsisWidth > layoutWidth) {
                currentWidth -= measureTagWidth(visibleSkills.removeAt(visibleSkills.lastIndex))
            }
            visibleSkills.add("...")
        }

        /**
         * Tag width is the bold text width rounded up plus horizontal padding, raised to the
         * minimum tag width, plus spacing. Example: 37.2 rounds to 38, plus padding 24 gives 62,
         * above a minimum of 56, plus spacing 8 gives 70.
         */
        private fun measureTagWidth(label: String): Int {
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = binding.root.resources.getDimension(2131165970)
                typeface = Typeface.DEFAULT_BOLD
            }
            val textWidth = ceil(paint.measureText(label).toDouble()).toInt()
            val minTagWidth = binding.root.resources.getDimensionPixelSize(2131165980)
            val horizontalPadding = binding.root.resources.getDimensionPixelSize(2131167948)
            val spacing = binding.root.resources.getDimensionPixelSize(2131165979)
            return maxOf(textWidth + horizontalPadding, minTagWidth) + spacing
        }
    }
}
