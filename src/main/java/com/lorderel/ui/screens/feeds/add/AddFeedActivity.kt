/*
 * Screen for writing a feed post with text, user mentions and an optional picture, driven by a
 * Moxy presenter. onCreate inflates the binding before setupUI, which wires the toolbar, the
 * mention list and a MentionTextWatcher on the message field. The watcher reports mention queries
 * to the presenter and toggles the Post item. The presenter answers through the view methods that
 * show mention results, the picture preview, loading state or close the screen. mentionTextWatcher
 * is set only in setupUI, so mention clicks and closeMention must not run before it.
 */
package com.lorderel.ui.screens.feeds.add

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.Feed
import com.lorderel.databinding.ActivityAddFeedBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.feeds.add.adapter.MentionTextWatcher
import com.lorderel.ui.screens.feeds.add.adapter.MentionsAdapter
import com.lorderel.utils.Utils
import com.lorderel.utils.extensions.getBitmapFromUri
import com.lorderel.utils.extensions.getFileSizeFromUriOrNull
import com.lorderel.utils.extensions.pickPictureFromCamera
import com.lorderel.utils.extensions.pickPictureFromGallery
import toothpick.Toothpick

class AddFeedActivity : BaseActivity(), AddFeedView {

    /**
     * Filled by the generated presenters binder, which takes the instance from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: AddFeedPresenterImpl

    lateinit var mentionTextWatcher: MentionTextWatcher

    private val adapter: MentionsAdapter by lazy {
        MentionsAdapter(this::onItemMentionClick)
    }

    lateinit var binding: ActivityAddFeedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        // The colour selector gives the Post item's text a distinct look when the item is
        // disabled.
        binding.toolbar.findViewById<ActionMenuItemView>(R.id.action_post)?.apply {
            setTextColor(resources.getColorStateList(R.color.selector_feed_add_menu_post))
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_post) {
                // An accepted post disables the item to block a second tap; a rejected, too long
                // post leaves it enabled.
                menuItem.isEnabled = !onPostClick()
            }
            return@setOnMenuItemClickListener true
        }

        binding.rvMentions.adapter = adapter
        binding.ivAddPicture.setOnClickListener {
            presenter.onPictureClick()
        }
        binding.ivMention.setOnClickListener {
            // The "@" goes at the end of the text, not at the cursor; the watcher then sees it as
            // a new mention.
            binding.etMessage.text.append("@")
        }
        binding.ivPictureClose.setOnClickListener {
            presenter.onRemovePicture()
        }
        binding.ivMentionsClose.setOnClickListener {
            closeMention()
        }
        // The watcher sends mention queries to presenter.onMention and turns Post on or off
        // through setPostEnabled.
        mentionTextWatcher = MentionTextWatcher(binding.etMessage, presenter::onMention, this::setPostEnabled)
        binding.etMessage.addTextChangedListener(mentionTextWatcher)
    }


    fun onItemMentionClick(user: Feed.User) {
        // The watcher stores the name together with the user id, so obtainHtml can build the
        // mention markup later.
        mentionTextWatcher.addMention(user.fullName, user.id)
        closeMention()
    }

    override fun onResume() {
        super.onResume()
        binding.etMessage.requestFocus()
    }

    override fun showLoading() {
        super.showLoading()
        // Post stays disabled while a request runs and is enabled again by hideLoading.
        setPostEnabled(false)
    }

    override fun hideLoading() {
        super.hideLoading()
        setPostEnabled(true)
    }

    override fun showMentionLoading() {
        // Old results are cleared first, so stale users are not shown under the spinner.
        adapter.setNewData(listOf())
        binding.pbMention.visibility = View.VISIBLE
        binding.mentionContentView.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
    }

    override fun showMention(users: List<Feed.User>) {
        adapter.setNewData(users)
        binding.pbMention.visibility = View.GONE
        // An empty result keeps the panel open and shows the empty label instead of a list.
        binding.tvEmpty.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun closeMention() {
        binding.mentionContentView.visibility = View.GONE
        // Hiding the panel also resets the watcher, so the next "@" starts a new query.
        mentionTextWatcher.resetState()
    }

    private fun onPostClick(): Boolean {
        // The limit is checked on the trimmed HTML, mention markup included; 4000 characters or
        // more opens the error dialog, so 3999 is the longest accepted post.
        val text = mentionTextWatcher.obtainHtml().trim()
        if (text.length >= 4000) {
            showDialogErrorBigPost()
            return false
        }
        presenter.onPostClick(text)
        return true
    }

    private fun showDialogErrorBigPost() {
        AlertDialog.Builder(this)
                .setMessage(R.string.feed_add_error_big_post)
                .setPositiveButton(R.string.dialog_button_ok, null)
                .create()
                .show()
    }


    override fun showDialogPictureChooser() {
        AlertDialog.Builder(this)
                .setItems(arrayOf("Camera", "Gallery")) { _: DialogInterface, index: Int ->
                    if (index == 0) {
                        openCamera()
                    } else if (index == 1) {
                        openGallery()
                    }
                }
                .create()
                .show()
    }

    private fun openGallery() {
        pickPictureFromGallery {
            // A null size means the size could not be read, so an unknown error is shown and
            // nothing is sent.
            val fileSize = getFileSizeFromUriOrNull(it)
            if (fileSize == null) {
                AlertDialog.Builder(this)
                        .setMessage(R.string.error_unknown)
                        .setPositiveButton(R.string.dialog_button_ok, null)
                        .create()
                        .show()
            } else {
                // Files at or above MAX_FILE_SIZE_FOR_UPLOADING are refused; only smaller files
                // are decoded and passed to the presenter with their uri.
                if (fileSize >= Utils.MAX_FILE_SIZE_FOR_UPLOADING) {
                    AlertDialog.Builder(this)
                            .setMessage(R.string.dialog_feed_add_error_max_file_size)
                            .setPositiveButton(R.string.dialog_button_ok, null)
                            .create()
                            .show()
                } else {
                    val bitmap = getBitmapFromUri(it)
                    presenter.onPictureSelected(it, bitmap)
                }
            }
        }
    }

    private fun openCamera() {
        pickPictureFromCamera {
            // Same size checks as for a gallery pick.
            val fileSize = getFileSizeFromUriOrNull(it)
            if (fileSize == null) {
                AlertDialog.Builder(this)
                        .setMessage(R.string.error_unknown)
                        .setPositiveButton(R.string.dialog_button_ok, null)
                        .create()
                        .show()
            } else {
                if (fileSize >= Utils.MAX_FILE_SIZE_FOR_UPLOADING) {
                    AlertDialog.Builder(this)
                            .setMessage(R.string.dialog_feed_add_error_max_file_size)
                            .setPositiveButton(R.string.dialog_button_ok, null)
                            .create()
                            .show()
                } else {
                    val bitmap = getBitmapFromUri(it)
                    presenter.onPictureSelected(it, bitmap)
                }
            }
        }
    }

    override fun showPicture(bitmap: Bitmap?) {
        // A null bitmap hides the preview and its close button and clears the image.
        bitmap?.let {
            binding.ivPictureClose.visibility = View.VISIBLE
            binding.ivPicture.visibility = View.VISIBLE
            binding.ivPicture.setImageBitmap(bitmap)
        } ?: run {
            binding.ivPictureClose.visibility = View.GONE
            binding.ivPicture.visibility = View.GONE
            binding.ivPicture.setImageURI(null)
        }
    }

    override fun setPostEnabled(enabled: Boolean) {
        // findItem can return null before the menu exists, and then nothing happens.
        binding.toolbar.menu.findItem(R.id.action_post)?.let {
            it.isEnabled = enabled
        }
    }

    override fun closeScreen(message: String?) {
        // The toast is shown only for a non-null message; the caller always gets RESULT_OK.
        message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onRetryClick() {
        super.onRetryClick()
        // Retry posts the current text again; the result is ignored, so the Post item is not
        // changed here.
        onPostClick()
    }

    @ProvidePresenter
    fun providePresenter(): AddFeedPresenterImpl {
        // The repository comes from the Toothpick scope "Scopes#App", so that scope must hold a
        // LorderelRepository.
        return AddFeedPresenterImpl(Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java))
    }

}
