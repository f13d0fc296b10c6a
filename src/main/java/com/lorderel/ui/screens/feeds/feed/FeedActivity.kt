/*
 * Shows one feed post with its likes, comments and a box for the user's own comment, as the view
 * side of a Moxy MVP pair. Click listeners send user actions (back, like, report, post, mention
 * pick) straight to presenter methods. The presenter answers with the show and set callbacks,
 * which only change views. The comment field and the mention list share one MentionTextWatcher:
 * typing reports mention queries to the presenter, which fills the mention list, and a picked user
 * is written back into the text through the watcher. Both the presenter and the watcher are read
 * by listeners wired in setupUI, so setupUI must run first.
 */
package com.lorderel.ui.screens.feeds.feed

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.Feed
import com.lorderel.data.models.FeedArgs
import com.lorderel.data.models.notification.NotificationFeedArgs
import com.lorderel.databinding.ActivityFeedBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.feeds.add.adapter.MentionTextWatcher
import com.lorderel.ui.screens.feeds.add.adapter.MentionsAdapter
import com.lorderel.ui.screens.feeds.feed.adapter.FeedAdapter
import com.lorderel.utils.extensions.clear
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.extensions.loadFeed
import com.lorderel.utils.helpers.FeedHelper
import toothpick.Toothpick

class FeedActivity : BaseActivity(), FeedView {

    companion object {
        /**
         * Intent extra key read in providePresenter for notification arguments; the other
         * arguments use the literal key "args".
         */
        const val ARG_NOTIFICATION = "notification_feed"

        /**
         * Item ids for the two popup menus; each menu holds only one item, so the ids only tell
         * post reports and comment reports apart.
         */
        private const val MENU_REPORT = 1
        private const val MENU_REPORT_COMMENT = 2
    }

    /**
     * Set by FeedActivity$$PresentersBinder through providePresenter. The bound reference
     * presenter::onMention in setupUIMyComment reads this field at once, so it must be bound
     * before setupUI runs.
     */
    @InjectPresenter
    lateinit var presenter: FeedPresenterImpl

    lateinit var binding: ActivityFeedBinding

    /**
     * Lazy, so the adapter and its callback into this activity are created only when setupUI first
     * attaches the list.
     */
    private val adapter: FeedAdapter by lazy { FeedAdapter(this::onItemContextMenuClick) }
    private val mentionAdapter: MentionsAdapter by lazy { MentionsAdapter(this::onItemMentionClick) }
    /**
     * Shared by the post button, the comment field and the mention callbacks; it is assigned in
     * setupUIMyComment, so none of those paths may run before setupUI.
     */
    lateinit var mentionTextWatcher: MentionTextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupUI needs the binding, so it must run after setContentView.
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvFeeds.adapter = adapter
        binding.rvMentions.adapter = mentionAdapter

        // set events
        with(binding) {
            ivBack.setOnClickListener { finish() }
            // The presenter's current report flag decides whether the menu offers reporting or
            // shows a disabled entry for an already reported post.
            ivMenu.setOnClickListener { onContextMenuClick(it, presenter.hasMyAbuse) }
            btnLike.setOnClickListener { presenter.onSwitchLike() }

            ivMentionsClose.setOnClickListener { onMentionCancel() }
        }

        setupUIMyComment()
    }

    private fun setupUIMyComment() {
        with(binding) {
            tvComment1.setOnClickListener { presenter.onClickShowMyComment() }
            ivCommentClose.setOnClickListener { presenter.onClickHideMyComment() }
            btnPost.setOnClickListener {
                // obtainHtml returns the text with mentions as markup; trimming keeps surrounding
                // whitespace out of what the presenter receives.
                val text = mentionTextWatcher.obtainHtml().trim()
                presenter.onPostCommentClick(text)
            }

            // The watcher reports mention queries to the presenter and turns the post button on or
            // off through setButtonPostCommentEnabled. The post listener above reads it only on
            // click, so creating it afterwards is fine.
            mentionTextWatcher = MentionTextWatcher(
                etComment,
                presenter::onMention, this@FeedActivity::setButtonPostCommentEnabled
            )
            etComment.addTextChangedListener(mentionTextWatcher)
        }
    }

    private fun setButtonPostCommentEnabled(enabled: Boolean) {
        binding.btnPost.isEnabled = enabled
    }

    /**
     * Simple implementation without separate Context Menu class
     */
    private fun onContextMenuClick(anchor: View, hasMyAbuse: Boolean) {
        val popup = PopupMenu(this, anchor)

        // A post the user already reported gets a differently labelled, disabled item with no
        // listener, so it cannot be reported again from this menu.
        if (!hasMyAbuse) {
            val itemReport = popup.menu.add(
                Menu.NONE, MENU_REPORT, Menu.NONE,
                R.string.feed_item_menu_report
            )
            itemReport.isEnabled = true
            itemReport.setOnMenuItemClickListener {
                showDialogReportPostConfirm()
                // Returning true marks the click as handled.
                true
            }

        } else {
            val itemReport = popup.menu.add(
                Menu.NONE, MENU_REPORT, Menu.NONE,
                R.string.feed_item_menu_report_pressed
            )
            itemReport.isEnabled = false

        }

        popup.show()

    }

    private fun showDialogReportPostConfirm() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.dialog_feed_abuse_confirm_message)
            .setPositiveButton(R.string.dialog_button_report) { _, _ -> presenter.onReportPostClick() }
            .create()
        // Only the positive button sends the report; dismissing the dialog does nothing.
        dialog.show()
    }

    override fun showDialogReportPostSuccess() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.dialog_feed_abuse_success_message)
            .setPositiveButton(R.string.dialog_button_ok, null)
            .create()
        dialog.show()
    }

    private fun onItemContextMenuClick(anchor: View, comment: Feed.Comment) {
        val popup = PopupMenu(this, anchor)

        // Same rule as the post menu, but the flag comes from the comment itself, and the comment
        // is passed on to the confirm dialog.
        if (!comment.has_my_abuse) {
            val itemReport = popup.menu.add(
                Menu.NONE, MENU_REPORT_COMMENT, Menu.NONE,
                R.string.feed_item_menu_report
            )
            itemReport.isEnabled = true
            itemReport.setOnMenuItemClickListener {
                showDialogReportCommentConfirm(comment)
                true
            }

        } else {
            val itemReport = popup.menu.add(
                Menu.NONE, MENU_REPORT_COMMENT, Menu.NONE,
                R.string.feed_item_menu_report_pressed
            )
            itemReport.isEnabled = false

        }

        popup.show()
    }

    private fun showDialogReportCommentConfirm(comment: Feed.Comment) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.dialog_feed_abuse_confirm_message)
            .setPositiveButton(R.string.dialog_button_report) { _, _ ->
                presenter.onReportCommentClick(
                    comment
                )
            }
            .create()
        dialog.show()
    }

    override fun showDialogReportCommentSuccess() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.dialog_feed_abuse_success_message)
            .setPositiveButton(R.string.dialog_button_ok, null)
            .create()
        dialog.show()
    }

    override fun showTitle(title: String?) {
        binding.tvInstructorName.text = title
    }

    override fun showDate(date: String?) {
        binding.tvDate.text = date
    }

    override fun showAvatar(user: Feed.User) {
        // The second avatar and its separator appear only when the author has a subprofile; the !!
        // below relies on this null check.
        if (user.subprofile == null) {
            binding.sAvatar.visibility = View.GONE
            binding.ivInstructor2.visibility = View.GONE
        } else {
            binding.sAvatar.visibility = View.VISIBLE
            binding.ivInstructor2.visibility = View.VISIBLE
            binding.ivInstructor2.loadAvatar(user.subprofile!!.photo)
        }
        binding.ivInstructor1.loadAvatar(user.photo)
    }

    override fun showMyAvatar(url: String?) {
        binding.ivInstructor1Comment.loadAvatar(url)
    }

    override fun showText(text: String) {
        // Blank text hides the message view instead of leaving an empty area.
        if (text.isNotBlank()) {
            // style mentions before rendering the HTML
            val formattedText =
                FeedHelper.fixMentionStyle(text)
            binding.tvMessage.text =
                HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_COMPACT)

            binding.tvMessage.visibility = View.VISIBLE
        } else {
            binding.tvMessage.visibility = View.GONE
        }
    }

    override fun showCountComments(comments: Int) {
        // The label is built in code; for example, 3 gives "3 Comments".
        showCountComments("$comments Comments")
    }

    private fun showCountComments(text: String) {
        binding.tvComments.text = text
    }

    override fun showCountLikes(likes: Int) {
        showCountLikes("$likes Likes")
    }

    private fun showCountLikes(text: String) {
        binding.tvLikes.text = text
    }

    override fun showPicture(url: String?) {
        // loadFeed runs only for a non-null url; a null url hides the picture view instead.
        url?.let{
            binding.ivPicture.loadFeed(url)
        }

        binding.ivPicture.visibility = if (url == null) View.GONE else View.VISIBLE
    }

    override fun setLikeState(isPressed: Boolean) {
        binding.ivLike.setImageResource(if (isPressed) R.drawable.vd_like_checked else R.drawable.vd_like_default)
        // The label names the action a tap will take: a liked post shows "Unlike".
        binding.tvLike.text = if (isPressed) "Unlike" else "Like"
    }

    override fun setComments(comments: List<Feed.Comment>?) {
        adapter.setNewData(comments)
    }

    override fun setMyCommentState(state: Int) {
        // STATE_COMMENT_HIDE shows the collapsed prompt row with the user's avatar.
        // STATE_COMMENT_VISIBLE shows the editor with its close and post buttons. Any other value
        // changes nothing.
        if (state == STATE_COMMENT_HIDE) {
            binding.ivInstructor1Comment.visibility = View.VISIBLE
            binding.tvComment1.visibility = View.VISIBLE
            binding.tvComment2.visibility = View.GONE

            binding.ivCommentClose.visibility = View.GONE
            binding.btnPost.visibility = View.GONE
            binding.etComment.visibility = View.GONE

            // The height is set on the existing params, which are then assigned back so the view
            // lays itself out again.
            val layoutParams = binding.bgComment.layoutParams
            layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.feed_my_comment_height_state_hide)
            binding.bgComment.layoutParams = layoutParams

        } else if (state == STATE_COMMENT_VISIBLE) {
            binding.ivInstructor1Comment.visibility = View.GONE
            binding.tvComment1.visibility = View.GONE
            binding.tvComment2.visibility = View.VISIBLE

            binding.ivCommentClose.visibility = View.VISIBLE
            binding.btnPost.visibility = View.VISIBLE
            binding.etComment.visibility = View.VISIBLE

            val layoutParams = binding.bgComment.layoutParams
            layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.feed_my_comment_height_state_show)
            binding.bgComment.layoutParams = layoutParams

            // Focus moves to the field so the user can type at once.
            binding.etComment.requestFocus()
        }
    }

    override fun showCommentSending() {
        // While sending, the button, the close icon and the field are disabled, so the text cannot
        // be changed or posted again until showCommentSendingEnd.
        binding.btnPost.isEnabled = false

        binding.ivCommentClose.isEnabled = false

        binding.etComment.isEnabled = false

        binding.pbComment.visibility = View.VISIBLE
    }

    override fun showCommentSendingEnd() {
        // Undoes each change made in showCommentSending.
        binding.btnPost.isEnabled = true

        binding.ivCommentClose.isEnabled = true

        binding.etComment.isEnabled = true

        binding.pbComment.visibility = View.GONE
    }

    override fun cleanMyComment() {
        binding.etComment.clear()
    }

    fun onItemMentionClick(user: Feed.User) {
        // Writes the chosen user's name and id into the text, then resets the watcher's mention
        // tracking before the list is hidden.
        mentionTextWatcher.addMention(user.fullName, user.id)
        mentionTextWatcher.resetState()
        closeMention()
    }

    fun onMentionCancel() {
        mentionTextWatcher.resetState()
        closeMention()
    }

    override fun showMentionLoading() {
        // Old results are cleared so they do not stay visible under the spinner.
        mentionAdapter.setNewData(listOf())
        binding.pbMention.visibility = View.VISIBLE
        binding.mentionContentView.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
    }

    override fun showMention(users: List<Feed.User>) {
        mentionAdapter.setNewData(users)
        binding.pbMention.visibility = View.GONE
        // The empty message appears only when a finished query returned no users.
        binding.tvEmpty.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun closeMention() {
        binding.mentionContentView.visibility = View.GONE
    }

    @ProvidePresenter
    fun providePresenter(): FeedPresenterImpl {
        // The repository comes from the Toothpick scope "Scopes#App", which must already hold a
        // LorderelRepository binding.
        val repository = Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java)
        // Either extra may be missing and then casts to null; the presenter receives both as they
        // are.
        val args = intent.getSerializableExtra("args") as FeedArgs?
        val notificationArgs = intent.getSerializableExtra(ARG_NOTIFICATION) as NotificationFeedArgs?
        return FeedPresenterImpl(
            repository,
            args,
            notificationArgs
        )
    }
}
