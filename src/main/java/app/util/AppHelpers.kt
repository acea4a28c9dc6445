package app.util

import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.view.inputmethod.InputConnection

import app.battery.alarm.e0_2

import x0.z_2

open class AppHelpers() : l1.d_2 {

  constructor(values: IntArray, animator: ValueAnimator) : this()

  fun getFilters(filters: Array<InputFilter>?): Array<InputFilter>? = filters

  // 64 = PackageManager.GET_SIGNATURES
  @Throws(PackageManager.NameNotFoundException::class)
  fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
    // Throws NameNotFoundException when the package is not installed; the returned signatures
    // array may be null.
    return manager.getPackageInfo(packageName, 64).signatures
  }

  override fun f() {}

  override fun h(index: Int, value: Any?) {}

  fun setSelectable(selectable: Boolean) {}
  fun setDragEnabled(dragEnabled: Boolean) {}
  fun setAnimated(animated: Boolean) {}
  fun setClickable(clickable: Boolean) {}

  fun clearState() {}

  companion object {

    @JvmField
    var instance: AppHelpers? = null

    /**
     * Hands the jobs over through [onError], then runs every collected job.
     * A failing job does not stop the others; the first failure is thrown at
     * the end with later ones attached as suppressed exceptions.
     */
    @JvmStatic
    suspend fun invokeAllSuspend(helper: AppHelpers, jobs: List<suspend () -> Unit>, onError: e0_2) {
      // Jobs are only collected inside the block passed to onError.a. If that block is never
      // invoked, cleanUps stays empty and no job runs.
      val cleanUps = ArrayList<suspend () -> Unit>()
      onError.a { data ->
        cleanUps.addAll(jobs)
        data
      }

      var failure: Throwable? = null
      cleanUps.forEach { job ->
        try {
          job()
        } catch (e: Throwable) {
          // The local val lets the compiler treat the first failure as non-null when attaching
          // later ones.
          val first = failure
          if (first == null) {
            failure = e
          } else {
            first.addSuppressed(e)
          }
        }
      }
      failure?.let { throw it }
    }

    @JvmStatic
    fun createLinePath(x: Float, y: Float, x2: Float, y2: Float): Path {
      val path = Path().apply {
        moveTo(x, y)
        lineTo(x2, y2)
      }
      return path
    }

    @JvmStatic
    fun triggerTableName(tableName: String, triggerType: String): String {
      // For example, table "alarm" and type "INSERT" give
      // `room_table_modification_trigger_alarm_INSERT`. The backticks quote it as one SQL
      // identifier.
      return "`" + ("room_table_modification_trigger_"
          + tableName + "_" + triggerType) + "`"
    }

    @JvmStatic
    fun getInvalidationTracker(refHolder: o6.c_2, sqLiteDatabase: SQLiteDatabase): r1.c_2 {
      // The cached tracker is reused only while it wraps this same database. Any other database
      // replaces the cached one.
      var result = refHolder.b as r1.c_2?
      if (result == null || result.a != sqLiteDatabase) {
        result = r1.c_2(
          sqLiteDatabase
        )
        refHolder.b = (result as Any?)
      }

      return result
    }


      @JvmStatic
      fun deleteSurroundingText(
    inputConnection: InputConnection?,
    content: Editable?,
    beforeLength: Int,
    afterLength: Int,
    isCodePoint: Boolean
): Boolean {

  // Null arguments or negative lengths return false and leave the text untouched.
  if (content == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
    return false
  }

  var left = Selection.getSelectionStart(content)
  var right = Selection.getSelectionEnd(content)
  // This only acts on a collapsed cursor; an actual selection range returns false.
  if (left == -1 || right == -1 || left != right) {
    return false
  }

  // In code-point mode a surrogate pair counts as one, and an unpaired surrogate aborts the whole
  // delete.
  if (isCodePoint) {
    val alteredBeforeLength = scanBackward(content, left, beforeLength.coerceAtLeast(0))
    val alteredAfterLength = scanForward(content, right, afterLength.coerceAtLeast(0))

    if (alteredBeforeLength == -1 || alteredAfterLength == -1) {
      return false
    }

    left = alteredBeforeLength
    right = alteredAfterLength
  } else {
    // In char mode the range is clamped to [0, length] instead of failing.
    left -= beforeLength
    if (left < 0) {
      left = 0
    }

    right += afterLength
    right = right.coerceAtMost(content.length)
  }

  // Nothing is deleted unless the range overlaps at least one z_2 span.
  val candidates = content.getSpans(left, right, z_2::class.java)
  if (candidates == null || candidates.isEmpty()) {
    return false
  }

  // The range grows to cover every overlapping span whole, so no span is cut partway. For example,
  // a cursor at 5 with beforeLength 1 gives [4,5]; a span at 2..5 widens it to [2,5].
  candidates.forEach { span ->
    val start = content.getSpanStart(span)
    val end = content.getSpanEnd(span)
    left = left.coerceAtMost(start)
    right = right.coerceAtLeast(end)
  }

  left = left.coerceAtLeast(0)
  right = right.coerceAtMost(content.length)

  // The batch edit makes the input method see the delete as a single update.
  inputConnection.beginBatchEdit()
  content.delete(left, right)

  inputConnection.endBatchEdit()

  return true
}

/**
 * Scans the string backward.
 *
 * @param string String to be scanned.
 * @param start Start offset to scan from.
 * @param inputNumChars Number of codepoints to be scanned.
 * @return A new position of a string, or -1 for invalid input or an unpaired surrogate.
 */
private fun scanBackward(
    string: Editable,
    start: Int,
    inputNumChars: Int
): Int {

  var index = start
  var numChars = inputNumChars

  // Returns immediately if the input is invalid.
  if (index < 0
      || string.length < index
      || numChars < 0) {
    return -1
  }

  if (numChars == 0) {
    return index
  }

  var beginningSurrogatePair = false

  while (index > 0) {
    // The index is decremented first, so this reads the char just before the cursor.
    val c = string[--index]

    // Characters are scanned from back to front. Therefore, if
    // current char is low-surrogate, then it will be a paired
    // char, and the char before it must be high-surrogate.
    if (beginningSurrogatePair) {

      // A high-surrogate followed by the low-surrogate already seen
      // forms one code point, so `numChars` is decremented.
      if (Character.isHighSurrogate(c)) {
        --numChars
      } else {
        return -1
      }

      beginningSurrogatePair = false

    } else {

      // If current char is not a surrogate char, then this
      // means a valid single character, so `numChars` is decremented.
      if (!Character.isSurrogate(c)) {
        --numChars
      } else if (Character.isHighSurrogate(c)) {

        // A high-surrogate without a following low-surrogate
        // is invalid.
        return -1
      } else {
        beginningSurrogatePair = true
      }
    }

    if (numChars == 0) {
      return index
    }
  }

  // If the start is reached before numChars code points, 0 is returned, so the count is clamped.
  if (!beginningSurrogatePair) {
    return index
  }

  // A low-surrogate at the start of the string has no
  // high-surrogate before it.
  return -1
}




/**
 * Scans the string forward.
 *
 * @param string String to be scanned.
 * @param start Start offset to scan from.
 * @param inputNumChars Number of codepoints to be scanned.
 * @return A new position of a string, or -1 for invalid input or an unpaired surrogate.
 */
private fun scanForward(
    string: Editable,
    start: Int,
    inputNumChars: Int
): Int {

  var index = start
  var numChars = inputNumChars
  val len = string!!.length

  // Returns immediately if the input is invalid.
  if (index < 0
      || len < index
      || numChars < 0) {
    return -1
  }

  if (numChars == 0) {
    return index
  }

  var beginningSurrogatePair = false

  while (index < len) {
    val c = string[index]

    // Characters are scanned from front to back. Therefore
    // if current char is high-surrogate, then it will be a paired
    // char, and the char after it must be low-surrogate.
    if (beginningSurrogatePair) {

      // A low-surrogate following the high-surrogate already seen
      // forms one code point; the index moves past it and
      // `numChars` is decremented.
      if (Character.isLowSurrogate(c)) {
        --numChars
        ++index
      } else {
        return -1
      }

      beginningSurrogatePair = false

    } else {

      // If current char is not a surrogate char, then this
      // means a valid single character; the index moves past it
      // and `numChars` is decremented.
      if (!Character.isSurrogate(c)) {
        --numChars
        ++index
      } else if (Character.isLowSurrogate(c)) {

        // A low-surrogate without a preceding high-surrogate
        // is invalid.
        return -1
      } else {
        beginningSurrogatePair = true
        ++index
      }
    }

    if (numChars == 0) {
      return index
    }

  }

  // If the end is reached before numChars code points, the count is clamped to the text length.
  if (!beginningSurrogatePair) {
    return len
  }

  // A high-surrogate at the end of the string has no
  // low-surrogate after it.
  return -1
}



  }



}
