/*
 * One-argument lambda whose kind selects one of five transformations on a CommandLineViewModel. It
 * can pass an edit flag or a command completion to androidx.lifecycle.d1_2.j, build a styled
 * prompt from a title and message, or compose the command-line text for geometry commands. It can
 * also react to a flag by clearing head-up windows and refreshing the view model's state. Every
 * case uses the view model held at construction and returns a value for the caller to pass on.
 */
package app.commandline;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.evrinex.autocadws.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import collections.FontConstants;
import app.cad.command.BaseCommand;
import app.cad.command.CommandCompletion;
import app.cad.command.GeomCommand;
import app.collect.DispatchLambda;
import app.drawing.DrawingViewModel;
import app.dispatch2.EventDispatchLambda;
import kotlin.jvm.functions.Function1;
import app.console.ConsoleDispatchScope;
import pairs.EventParam;
import app.events.EventQueue;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.core2.MultiTypeHolder;

public final class ToolbarStateHandler extends Lambda implements Function1 {

    public final CommandLineViewModel viewModel;
    /**
     * 0 maps the edit flag, 1 builds the prompt text, 2 maps the completion and 3 builds the
     * command-line text; any other value runs the default refresh branch.
     */
    public final int kind;

    public ToolbarStateHandler(CommandLineViewModel commandLineViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = commandLineViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = this.kind;
        String str = "";
        CommandLineViewModel commandLineViewModel = this.viewModel;
        switch (currentKind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Pairs canEditLive with an EventDispatchLambda that carries the incoming flag
                // under code 26.
                return androidx.lifecycle.d1_2.j(commandLineViewModel.canEditLive, new EventDispatchLambda(26, bool));
            case 1:
                EventParam eventParam = (EventParam) obj;
                String title = (String) eventParam.title;
                String message = (String) eventParam.message;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // A null or empty title skips all styling; the result is then just the message, or
                // empty text if the message is also null.
                if (title != null && title.length() != 0) {
                    int linkColor = ContextCompat.getColor(commandLineViewModel.appContext, R.color.link_100);
                    int textColor = ContextCompat.getColor(commandLineViewModel.appContext, R.color.charcoal_900);
                    // isToolActive is checked twice: once to upper-case the title under
                    // Locale.ROOT and once to colour it with link_100. For example, the title line
                    // with an active tool becomes LINE in the link colour.
                    if (commandLineViewModel.isToolActive()) {
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        String upperCase = title.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                        title = upperCase;
                    }
                    SpannableString spannableString = new SpannableString(title);
                    if (commandLineViewModel.isToolActive()) {
                        spannableString.setSpan(new ForegroundColorSpan(linkColor), 0, spannableString.length(), 0);
                    }
                    // StyleSpan style 1 is Typeface.BOLD, so the title is bold whether or not a
                    // tool is active, and a space always follows it.
                    spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 33);
                    spannableStringBuilder.append((CharSequence) spannableString);
                    spannableStringBuilder.append((CharSequence) " ");
                    // The message gets charcoal_900 only when it is non-empty. For example, the
                    // title LINE and the message Specify point give LINE Specify point.
                    if (message != null && message.length() != 0) {
                        SpannableString spannableString2 = new SpannableString(message);
                        spannableString2.setSpan(new ForegroundColorSpan(textColor), 0, spannableString2.length(), 0);
                        spannableStringBuilder.append((CharSequence) spannableString2);
                    }
                } else {
                    if (message != null) {
                        str = message;
                    }
                    spannableStringBuilder.append(str);
                }
                return spannableStringBuilder;
            case 2:
                CommandCompletion commandResult = (CommandCompletion) obj;
                // Pairs paletteLive with a DispatchLambda that holds the view model, code 8 and
                // the completion.
                return androidx.lifecycle.d1_2.j(commandLineViewModel.paletteLive, new DispatchLambda(commandLineViewModel, 8, commandResult));
            case 3:
                String input = (String) obj;
                BaseCommand baseCommand = (BaseCommand) commandLineViewModel.currentCommandLive.getValue();
                // currentCommandLive must hold a command here; a null value throws before any text
                // is built.
                Intrinsics.checkNotNull(baseCommand);
                List list = CommandLabels.measureCommands;
                if (baseCommand instanceof GeomCommand) {
                    String lastName = commandLineViewModel.lastCommandName;
                    // The separator is added only when both parts are non-empty. For example, last
                    // CIRCLE with input 10 gives CIRCLE; 10, a null last name with input 10 gives
                    // 10, and last CIRCLE with an empty input gives CIRCLE.
                    String separator = lastName != null && lastName.length() != 0 && input != null && input.length() != 0 ? "; " : "";
                    StringBuilder sb = new StringBuilder();
                    String lastName2 = commandLineViewModel.lastCommandName;
                    StringBuilder sb2 = sb.append(lastName2 == null ? "" : lastName2).append(separator);
                    if (input != null) {
                        str = input;
                    }
                    str = sb2.append(str).toString();
                } else if (input != null) {
                    str = input;
                }
                return str;
            default:
                Boolean bool2 = (Boolean) obj;
                // A false flag clears the head-up display's windows and hands every listener the
                // empty window list before the view model state is recomputed.
                if (!bool2.booleanValue()) {
                    MultiTypeHolder multiTypeHolder = commandLineViewModel.drawing.eventBus;
                    ((LinkedHashMap) multiTypeHolder.windows).clear();
                    // Each listener is cast to DrawingViewModel, so a listener of any other type
                    // throws ClassCastException.
                    for (ConsoleDispatchScope drawingListener : (ArrayList<ConsoleDispatchScope>) (ArrayList) ((EventQueue) multiTypeHolder.eventQueue).listeners) {
                        Intrinsics.checkNotNullParameter(drawingListener, "$this$dispatch");
                        FontConstants fontConstants = FontConstants.EMPTY;
                        ((DrawingViewModel) drawingListener).updateWindows((List) fontConstants);
                    }
                }
                // These five steps run for true as well as false, and the incoming flag is
                // returned unchanged.
                commandLineViewModel.toolMode = commandLineViewModel.resolveToolMode();
                commandLineViewModel.updatePrompt();
                commandLineViewModel.refreshState();
                commandLineViewModel.updateSubmitState();
                commandLineViewModel.updateCanEdit();
                return bool2;
        }
    }
}
