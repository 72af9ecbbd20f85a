// Stand-in for androidx.fragment.app.FragmentManager: runs transactions (fragment views go into their container found by id in the activity or parent fragment), moves fragments through the lifecycle with the host, keeps the back stack.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = Fragment.INITIALIZING;
    private boolean executing;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    /**
     * Only added fragments are searched, here and in findFragmentByTag; androidx also finds
     * fragments that were removed but are kept on the back stack.
     */
    public Fragment findFragmentById(int id) {
        for (int k = added.size() - 1; k >= 0; k--) {
            Fragment f = added.get(k);
            if (f.containerId == id) return f;
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int k = added.size() - 1; k >= 0; k--) {
            Fragment f = added.get(k);
            if (tag.equals(f.tag)) return f;
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /**
     * A call made while a transaction runs returns false at once; androidx throws
     * IllegalStateException for such a nested call.
     */
    public boolean executePendingTransactions() {
        boolean did = false;
        while (!pending.isEmpty() && !executing) {
            FragmentTransaction t = pending.remove(0);
            run(t);
            did = true;
        }
        return did;
    }

    public void popBackStack() {
        handler.post(this::popBackStackImmediate);
    }

    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) {
            // Every added fragment's child manager gets a try, where androidx pops only the
            // primary navigation fragment's child back stack.
            for (Fragment f : new ArrayList<>(added)) {
                if (f.childManager != null && f.childManager.popBackStackImmediate()) return true;
            }
            return false;
        }
        FragmentTransaction t = backStack.remove(backStack.size() - 1);
        for (int k = t.ops.size() - 1; k >= 0; k--) {
            FragmentTransaction.Op op = t.ops.get(k);
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                case FragmentTransaction.OP_REPLACE:
                    removeFragment(op.fragment, false);
                    for (Fragment old : op.replaced) addFragment(old);
                    break;
                case FragmentTransaction.OP_REMOVE:
                case FragmentTransaction.OP_DETACH:
                    addFragment(op.fragment);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(op.fragment, false);
                    break;
                case FragmentTransaction.OP_SHOW:
                    setHidden(op.fragment, true);
                    break;
                // An attach op is left as it is on pop, where androidx detaches the fragment
                // again.
                default:
                    break;
            }
        }
        return true;
    }

    void enqueue(FragmentTransaction t) {
        pending.add(t);
        handler.post(this::executePendingTransactions);
    }

    void run(FragmentTransaction t) {
        executing = true;
        try {
            for (FragmentTransaction.Op op : t.ops) {
                switch (op.cmd) {
                    case FragmentTransaction.OP_ADD:
                    case FragmentTransaction.OP_ATTACH:
                        addFragment(op.fragment);
                        break;
                    case FragmentTransaction.OP_REPLACE:
                        for (Fragment old : new ArrayList<>(added)) {
                            if (old != op.fragment && old.containerId == op.fragment.containerId) {
                                op.replaced.add(old);
                                removeFragment(old, t.addToBackStack);
                            }
                        }
                        addFragment(op.fragment);
                        break;
                    case FragmentTransaction.OP_REMOVE:
                    // Detach is handled as remove, taking the fragment down to INITIALIZING unless
                    // kept for the back stack, whereas androidx detach only destroys the view and
                    // leaves the fragment created and known to the manager.
                    case FragmentTransaction.OP_DETACH:
                        removeFragment(op.fragment, t.addToBackStack);
                        break;
                    case FragmentTransaction.OP_HIDE:
                        setHidden(op.fragment, true);
                        break;
                    case FragmentTransaction.OP_SHOW:
                        setHidden(op.fragment, false);
                        break;
                    default:
                        break;
                }
            }
            if (t.addToBackStack) backStack.add(t);
        } finally {
            executing = false;
        }
    }

    private void addFragment(Fragment f) {
        if (added.contains(f)) return;
        added.add(f);
        f.added = true;
        f.removing = false;
        f.inBackStack = false;
        moveToState(f, state);
    }

    private void removeFragment(Fragment f, boolean keepForBackStack) {
        if (!added.remove(f)) return;
        f.added = false;
        f.removing = true;
        f.inBackStack = keepForBackStack;
        moveToState(f, keepForBackStack ? Math.min(state, Fragment.CREATED) : Fragment.INITIALIZING);
    }

    private void setHidden(Fragment f, boolean hidden) {
        f.hidden = hidden;
        if (f.view != null) f.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /** Moves the manager and all its fragments to a new state (from the host's lifecycle). */
    void moveState(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(added)) moveToState(f, newState);
    }

    ViewGroup findContainer(Fragment f) {
        if (f.containerView != null) return f.containerView;
        if (f.containerId == 0) return null;
        View v = null;
        if (parent != null) {
            if (parent.view != null) v = parent.view.findViewById(f.containerId);
        } else if (host != null) {
            v = host.findViewById(f.containerId);
        }
        if (!(v instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId) + " for fragment " + f);
        }
        return (ViewGroup) v;
    }

    void moveToState(Fragment f, int target) {
        if (f.containerId != 0 && target > Fragment.CREATED && (parent == null ? state < Fragment.VIEW_CREATED : parent.view == null)) {
            target = Math.min(target, Fragment.CREATED);
        }
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    if (f.host == null) f.performAttach(host, this, parent);
                    f.performCreate();
                    f.state = Fragment.CREATED;
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    f.state = Fragment.VIEW_CREATED;
                    break;
                case Fragment.VIEW_CREATED:
                    f.performStart();
                    f.state = Fragment.STARTED;
                    break;
                default:
                    f.performResume();
                    f.state = Fragment.RESUMED;
                    break;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.performPause();
                    f.state = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    f.state = Fragment.VIEW_CREATED;
                    break;
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    f.state = Fragment.CREATED;
                    break;
                default:
                    f.performDestroy();
                    f.performDetach();
                    f.state = Fragment.INITIALIZING;
                    break;
            }
        }
    }
}
