/*
 * Renders one list or pager entry per call: the host passes an index in p2Int, which picks the
 * entry from items, while p1, p3Any and p4Int go unused. The kind fixed at construction chooses
 * between a card row built from a CardItem and a full-size page showing a questionnaire or a tip.
 * The callback and changedFlags are passed on to the child composables, with changedFlags shifted
 * and masked first.
 */
package app.settings.flags

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.darwin.survey.TrialOnBoarding
import cards.ItemActions
import cards.ItemDescription
import kotlin.jvm.internal.Lambda

// Item content for the trial onboarding screens: kind 0 draws a card row, any other kind a pager page
class TrialOnBoardingContent(
    private val items: List<*>,
    private val callback: Any,
    private val changedFlags: Int,
    private val kind: Int,
) : Lambda<Unit>(4),
    Function4<Any?, Int, Any?, Int, Unit> {
    @Composable
    override fun invoke(
        p1: Any?,
        p2Int: Int,
        p3Any: Any?,
        p4Int: Int,
    ) {
        when (kind) {
            0 -> {
                // The unchecked cast throws if the entry at this index is not a CardItem, and an
                // index outside items throws as well.
                val item = items[p2Int] as CardItem
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, top = 5.dp, end = 5.dp)
                        .shadow(3.dp, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .background(MaterialTheme.colors.surface),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        val content = item.content
                        // The 0.7 and 0.3 weights split the row's width between the text and the
                        // actions, 70 to 30 percent.
                        ItemDescription(Modifier.weight(0.7f), content.title, content.description, 0)
                        // The operators apply left to right, so a changedFlags of 0x70 becomes
                        // 0x380 after the shift and passes the mask unchanged.
                        ItemActions(Modifier.weight(0.3f), item, callback, changedFlags shl 3 and 0x380)
                    }
                }
            }

            else -> {
                // Pages are changed by the caller, so swipe gestures are consumed here
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // Keying pointerInput on Unit keeps the same gesture handler across
                            // recompositions.
                            detectHorizontalDragGestures { change, _ -> change.consume() }
                        },
                ) {
                    Column {
                        val item = items[p2Int]
                        // An entry that is neither a Questionnaire nor a Tip leaves the column
                        // empty.
                        if (item is TrialOnBoarding.Questionnaire) {
                            // This evaluates left to right: the value is shifted down by 18,
                            // masked with 112, then has 8 set, so 0x1C00000 gives 112 and then
                            // 120.
                            SurveyItemContent(item, callback, changedFlags shr 18 and 112 or 8)
                        } else if (item is TrialOnBoarding.Tip) {
                            OnboardingContent(item, 8)
                        }
                    }
                }
            }
        }
    }
}
