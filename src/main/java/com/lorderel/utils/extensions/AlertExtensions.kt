/*
 * Builds the app's dialogs and its loading overlay with the Material Dialogs and KProgressHUD
 * libraries. Each picker gets the current value and the full list, works out which row to
 * preselect, and passes the chosen item back through a callback. The custom-view dialogs inflate a
 * layout and look up its buttons. Those buttons dismiss the dialog and call the caller's
 * listeners. These dialogs are already shown when returned, so callers can keep the instance to
 * dismiss it later.
 */
package com.lorderel.utils.extensions

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.DatePicker
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.kaopiz.kprogresshud.KProgressHUD
import com.lorderel.R
import com.lorderel.data.models.Country
import com.lorderel.data.models.Gender
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.ProficiencyLevel
import com.lorderel.data.models.State
import com.lorderel.data.models.response.Error

import java.util.Calendar
import java.util.TimeZone

/**
 * Returns a configured HUD without showing it, so the caller decides when to call show and
 * dismiss; with setCancellable(false) the user cannot close it.
 */
fun Context.loader() = KProgressHUD.create(this)
  .setBackgroundColor(this.color(R.color.background_loader))
  .setCustomView(ProgressBar(this).apply { setColor(R.color.colorAccent) })
  .setCancellable(false)
  .setDimAmount(0.5f)
  .setDimAmount(0.75f)

fun FragmentActivity.showActionsPhoto(hasPhoto: Boolean, listener: (index: Int) -> Unit) {
  // The listener receives the row index: 0 is always "Pick photo", and 1 ("Delete photo") exists
  // only when hasPhoto is true.
  val items = mutableListOf("Pick photo")
  if (hasPhoto) items.add("Delete photo")
  MaterialDialog(ContextThemeWrapper(this, R.style.Alert))
    .cornerRadius(16f)
    .listItems(items = items) { _, index, _ ->
      listener(index)
    }
    .show()
}

fun FragmentActivity.showCalendar(date: String?, listener: (birthdate: String) -> Unit) {
  // Selectable birthdates range from 100 to 18 years ago
  val today = Calendar.getInstance().apply { this.add(Calendar.YEAR, -18) }
  val minDate = Calendar.getInstance().apply { this.add(Calendar.YEAR, -100) }

  // The initial date is used when date is null or asDate returns null for it; in that case the
  // picker opens on the newest allowed birthdate, 18 years ago today.
  val initialDate = date?.asDate("yyyy-MM-dd") ?: today.time
  val selected = Calendar.getInstance()
    .apply { time = initialDate }

  val dialog = MaterialDialog(ContextThemeWrapper(this, R.style.Alert))

  dialog.cornerRadius(16f)
    .customView(R.layout.dialog_picker_date, noVerticalPadding = true, dialogWrapContent = true)

  val view = dialog.getCustomView()

  val picker = view.findViewById<DatePicker>(R.id.datePicker)
  // Calendar and DatePicker both number months from 0, so the fields copy across without
  // adjustment, for example March is 2 in both.
  picker.updateDate(
    selected.get(Calendar.YEAR),
    selected.get(Calendar.MONTH),
    selected.get(Calendar.DAY_OF_MONTH)
  )
  picker.minDate = minDate.timeInMillis
  picker.maxDate = today.timeInMillis

  dialog.positiveButton {
    // Only year, month and day are overwritten and only those are formatted, so the time of day
    // carried over in selected does not affect the result.
    selected.set(picker.year, picker.month, picker.dayOfMonth)
    listener(selected.time.asDateString("yyyy-MM-dd"))
  }
    .negativeButton { }
    .show()
}

fun FragmentActivity.showGenders(gender: Gender?, genders: List<Gender>, listener: (gender: Gender) -> Unit) {
  // Matching is by id, so a Gender object that is not in the list but has the same id is still
  // preselected; -1 leaves no row checked.
  val selected = gender?.let { g -> genders.indexOfFirst { it.id == g.id } } ?: -1
  MaterialDialog(ContextThemeWrapper(this, R.style.Alert))
    .title(text = "Gender")
    .cornerRadius(16f)
    .listItemsSingleChoice(items = genders.map { it.name }, initialSelection = selected) { _, index, _ ->
      listener(genders[index])
    }
    .show()
}

fun FragmentActivity.showLevels(level: ProficiencyLevel?, levels: List<ProficiencyLevel>, listener: (level: ProficiencyLevel) -> Unit) {
  // indexOf relies on the equality of ProficiencyLevel; a null level or one not found gives -1,
  // which leaves no row checked.
  val selected = level?.let { l -> levels.indexOf(l) } ?: -1
  MaterialDialog(ContextThemeWrapper(this, R.style.Alert))
    .title(text = "Difficulty level")
    .cornerRadius(16f)
    .listItemsSingleChoice(items = levels.map { it.name }, initialSelection = selected) { _, index, _ ->
      listener(levels[index])
    }
    .show()
}

fun FragmentActivity.showCountries(country: Country?, countries: List<Country>, listener: (country: Country) -> Unit) {
  // Same lookup as for levels: -1 when country is null or not in the list, and the callback maps
  // the row index back into countries.
  val selected = country?.let { c -> countries.indexOf(c) } ?: -1
  MaterialDialog(ContextThemeWrapper(this, R.style.Alert))
    .title(text = "Countries")
    .cornerRadius(16f)
    .listItemsSingleChoice(items = countries.map { it.name }, initialSelection = selected) { _, index, _ ->
      listener(countries[index])
    }
    .show()
}

fun FragmentActivity.showStates(state: State?, states: List<State>, listener: (state: State) -> Unit) {
  // Row order matches states, so the index from the click maps directly back to the State.
  val selected = state?.let { c -> states.indexOf(c) } ?: -1
  MaterialDialog(ContextThemeWrapper(this, R.style.Alert))
    .title(text = "States")
    .cornerRadius(16f)
    .listItemsSingleChoice(items = states.map { it.name }, initialSelection = selected) { _, index, _ ->
      listener(states[index])
    }
    .show()
}

fun FragmentActivity.showTimezones(timeZone: String, listener: (timeZone: String) -> Unit) {
  val ids = TimeZone.getAvailableIDs()
  // If timeZone is not among the platform's available ids, indexOf returns -1 and no row is
  // checked.
  val selected = ids.indexOf(timeZone)
  MaterialDialog(ContextThemeWrapper(this, R.style.Alert))
    .title(text = "Timezones")
    .cornerRadius(16f)
    .listItemsSingleChoice(items = ids.toList(), initialSelection = selected) { _, index, _ ->
      listener(ids[index])
    }
    .show()
}

fun Context.showDialogError(
  error: Error?,
  retryListener: () -> Unit,
  closeListener: () -> Unit
): MaterialDialog {
  val dialog = MaterialDialog(ContextThemeWrapper(this, R.style.Alert_Dark))
    .cornerRadius(16f)
    .customView(
      viewRes = R.layout.dialog_error,
      noVerticalPadding = true,
      dialogWrapContent = true
    )

  val customView = dialog.getCustomView()
  val tvMessage: TextView = customView.findViewById(R.id.tvError)
  val btnRetry: TextView = customView.findViewById(R.id.btnErrorRetry)
  val btnClose: TextView = customView.findViewById(R.id.btnErrorClose)

  // A non-null message is inserted at %s in the fixed text; a null error or a null message falls
  // back to the error_unknown string.
  if (error?.getMessage() != null)
    tvMessage.text = "Ooops!\nAn error was occurred:\n%s".format(error.getMessage())
  else
    tvMessage.text = customView.resources.getString(R.string.error_unknown)

  // The retry callback runs before the dialog is dismissed, so the caller can start the retry
  // while the dialog is still on screen.
  btnRetry?.setOnClickListener {
    retryListener()
    dialog.dismiss()
  }

  btnClose?.setOnClickListener {
    closeListener()
    dialog.dismiss()
  }

  dialog.show()

  return dialog
}

fun Context.showDialogPrivateCode(
  liveClass: LiveClass,
  currentCode: String,
  isValid: Boolean,
  listener: (liveClass: LiveClass, privateCode: String) -> Unit
): MaterialDialog {
  val dialog = MaterialDialog(ContextThemeWrapper(this, R.style.Alert_Dark))
    .cornerRadius(16f)
    .customView(
      viewRes = R.layout.dialog_live_class_private_code,
      noVerticalPadding = true,
      dialogWrapContent = true
    )

  val customView = dialog.getCustomView()

  val etPrivateCode: TextView = customView.findViewById(R.id.etPrivateCode)
  val tvError: TextView = customView.findViewById(R.id.labelError)
  val btnSubmit: TextView = customView.findViewById(R.id.btnSubmit)

  // An invalid code passed in by the caller is flagged as soon as the dialog opens: the field is
  // tinted red and the error label is shown.
  if (!isValid) {
    etPrivateCode.backgroundTintList =
      customView.resources.getColorStateList(R.color.red)
    tvError.show()
  }

  etPrivateCode.text = currentCode

  // Empty input keeps the dialog open and applies the same red tint and error label. Non-empty
  // input dismisses the dialog first and then passes liveClass and the entered code to the
  // listener.
  btnSubmit?.setOnClickListener {
    if (etPrivateCode.text().isNotEmpty()) {
      dialog.dismiss()
      listener(liveClass, etPrivateCode.text())
    } else {
      etPrivateCode.backgroundTintList =
        customView.resources.getColorStateList(R.color.red)
      tvError.show()
    }
  }
  dialog.show()
  return dialog
}

fun Context.showDialogAddCalendar(
  listenerOk: () -> Unit
): MaterialDialog {
  val dialog = MaterialDialog(ContextThemeWrapper(this, R.style.Alert_Light))
    .cornerRadius(16f)
    .customView(
      viewRes = R.layout.dialog_add_calendar,
      noVerticalPadding = true,
      dialogWrapContent = true
    )

  val customView = dialog.getCustomView()
  val btnAdd: TextView = customView.findViewById(R.id.btnAdd)
  val btnCancel: TextView = customView.findViewById(R.id.btnCancel)

  // Only the add button calls listenerOk; cancel closes the dialog without any callback.
  btnAdd?.setOnClickListener {
    dialog.dismiss()
    listenerOk()
  }
  btnCancel?.setOnClickListener {
    dialog.dismiss()
  }
  dialog.show()

  return dialog
}

fun Context.showDialogTurnNotifications(
  listenerOk: () -> Unit,
  listenerCancel: () -> Unit
): MaterialDialog {
  // onCancel covers cancelling the dialog without a button, such as pressing back, so
  // listenerCancel is reached that way as well as through "Not now".
  val dialog = MaterialDialog(ContextThemeWrapper(this, R.style.Alert_Light))
    .onCancel { listenerCancel() }
    .cornerRadius(16f)
    .customView(
      viewRes = R.layout.dialog_turn_notification,
      noVerticalPadding = true,
      dialogWrapContent = true
    )

  val customView = dialog.getCustomView()
  val btnTurnOn: Button = customView.findViewById(R.id.btnTurnOn)
  val btnNotNow: TextView = customView.findViewById(R.id.btnNotNow)

  // Both buttons run their listener before dismissing the dialog.
  btnTurnOn?.setOnClickListener {
    listenerOk()
    dialog.dismiss()
  }
  btnNotNow?.setOnClickListener {
    listenerCancel()
    dialog.dismiss()
  }
  dialog.show()

  return dialog
}
