/*
 * Applies a list of RuleEntry rules to the RelativeLayout children of a container: each entry sets
 * rule index rule on the child with viewId to anchorId. Before the first change to a view, a copy
 * of that view's whole rule array is saved in originalRules. After each change to a horizontal or
 * vertical rule, that axis's dependency graph among the children is rebuilt and checked with
 * TopologicalSorter.visit. A cycle makes restoreAll put every saved array back and clear active,
 * so notifyViewChanged stops dispatching. A CycleError naming groupName is then posted to the
 * owner's handler.
 */
package viewutils;

import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.delegate.TopologicalSorter;

import comparators.ComparatorLambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class RelativeRuleApplier extends ViewUpdater {
    @NonNull
    public final ArrayList<RuleEntry> rules;
    @NonNull
    public final String groupName;
    @NonNull
    public final ViewHost owner;
    @NonNull
    public final TopologicalSorter topologicalSorter;
    public boolean active;
    @NonNull
    public final WeakHashMap<View, int[]> originalRules;
    /**
     * Any rule index in neither set is applied without a cycle check.
     */
    public static final HashSet<Integer> horizontalRules;
    public static final HashSet<Integer> verticalRules;

    public RelativeRuleApplier(
            @NonNull final List refs,
            @NonNull final ArrayList<RuleEntry> rules,
            @NonNull final String groupName,
            @NonNull final ViewHost owner
    ) {
        super(refs);
        this.originalRules = new WeakHashMap<View, int[]>();
        this.rules = rules;
        this.groupName = groupName;
        this.active = true;
        this.owner = owner;
        this.topologicalSorter = new TopologicalSorter(12);
    }

    @Override
    public final void applyToView(@NonNull final View container) {
        final ViewGroup viewGroup = (ViewGroup) container;
        final SparseArray<View> idMap = new SparseArray<View>();

        // Only children with a positive id are indexed, so rules naming an unset or negative id
        // find no view and are skipped.
        int i = 0;
        for (int count = viewGroup.getChildCount(); i < count; ++i) {
            final View child = viewGroup.getChildAt(i);
            final int id = child.getId();
            if (id > 0) {
                idMap.put(id, child);
            }
        }

        final Iterator<RuleEntry> ruleIterator = this.rules.iterator();
        int j = 0;

        for (final int size = this.rules.size(); j < size; ++j) {
            final RuleEntry rule = ruleIterator.next();
            int viewId = rule.viewId;
            final int anchorId = rule.anchorId;
            final int ruleCode = rule.rule;
            final View view = idMap.get(viewId);
            if (view != null) {
                // Every ruled child, and for a checked axis every indexed child, must carry
                // RelativeLayout.LayoutParams or the casts throw. ruleCode must be a valid index
                // into getRules().
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Cloned because addRule below changes params, and the saved copy must keep the
                // old values.
                final int[] previousRules = params.getRules().clone();
                // Example: with rule 1 already holding 20 and anchorId 20, the entry is skipped
                // entirely, with nothing saved and no setLayoutParams call.
                if (previousRules[ruleCode] == anchorId) {
                    continue;
                }

                // Only the first pre-change array is kept per view, so restoreAll returns the view
                // to its state before this applier first touched it.
                if (!this.originalRules.containsKey(view)) {
                    this.originalRules.put(view, previousRules);
                }

                params.addRule(ruleCode, anchorId);

                final HashSet<Integer> ruleSet;
                if (horizontalRules.contains(ruleCode)) {
                    ruleSet = horizontalRules;
                } else {
                    ruleSet = verticalRules.contains(ruleCode) ? verticalRules : null;
                }

                if (ruleSet != null) {
                    // Each indexed child maps to the views its same-axis rules point at; a
                    // self-reference or a zero value adds no edge. Example: a child with id 10
                    // whose rule 1 holds 20 gets an edge to child 20.
                    final TreeMap<View, List<View>> dependencyGraph = new TreeMap<>(new ComparatorLambda(13));
                    int k = 0;
                    // viewId is reused here as the child count.
                    viewId = idMap.size();

                    for (; k < viewId; ++k) {
                        final View candidate = idMap.valueAt(k);
                        final RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) candidate.getLayoutParams();
                        final int[] rules = params1.getRules();
                        final List<View> deps = new ArrayList<>();

                        final Iterator<Integer> ruleSetIterator = ruleSet.iterator();
                        while (ruleSetIterator.hasNext()) {
                            final int ruleValue = rules[ruleSetIterator.next()];
                            if (ruleValue > 0 && ruleValue != candidate.getId()) {
                                deps.add(idMap.get(ruleValue));
                            }
                        }

                        dependencyGraph.put(candidate, deps);
                    }

                    this.topologicalSorter.getClass();
                    final List<View> visited = new ArrayList<>();

                    // Nothing in this loop removes keys, so it ends only once visit has emptied
                    // the map or returned false.
                    while (!dependencyGraph.isEmpty()) {
                        // The new rule made the views depend on each other in a cycle: undo and report it.
                        if (!TopologicalSorter.visit(
                                (Map) dependencyGraph,
                                dependencyGraph.firstKey(),
                                visited
                        )) {
                            // restoreAll also reverts the view just changed, since its old rules
                            // were saved before addRule.
                            this.restoreAll();
                            final CycleError cycleError = new CycleError(this.groupName);
                            final ViewHost ownerRef = this.owner;
                            final Message message = ownerRef.handler.obtainMessage();
                            message.what = 12;
                            message.obj = cycleError;
                            ownerRef.handler.sendMessage(message);
                            return;
                        }
                    }
                }
                // Reached when no cycle was found or the rule's axis is not checked.
                view.setLayoutParams((ViewGroup.LayoutParams) params);
            }
        }
    }

    @Override
    public final void restoreAll() {
        final Iterator<Map.Entry<View, int[]>> iterator = this.originalRules.entrySet().iterator();

        while (iterator.hasNext()) {
            final Map.Entry entry = iterator.next();
            final View view = (View) entry.getKey();
            final int[] rules = (int[]) entry.getValue();
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            int i = 0;

            for (int j = rules.length; i < j; ++i) {
                // Writes back every index of the saved array, overwriting any rules set since.
                params.addRule(i, rules[i]);
            }

            view.setLayoutParams((ViewGroup.LayoutParams) params);
        }

        // The saved arrays stay in the map; only active is cleared.
        this.active = false;
    }

    @Override
    public final void notifyViewChanged(@NonNull final View view) {
        // While active is false, view changes are not dispatched.
        if (this.active) {
            ViewChangeNotifier.dispatch(view, this.targets, this);
        }
    }

    static {
        horizontalRules = new HashSet<Integer>(
                Arrays.asList(
                        0, 1, 5, 7
                )
        );
        verticalRules = new HashSet<Integer>(
                Arrays.asList(
                        2, 3, 4, 6, 8
                )
        );
    }
}
