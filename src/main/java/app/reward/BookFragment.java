/*
 * Shows a screen with a header (avatar, name, gold balance, recharge button) above a RecyclerView
 * of books, plus a network error view that starts as a ViewStub. The constructor sets up three
 * collaborators: a view binding delegate backed by BookBindingFunction, a LoginInfoViewModel taken
 * from ServiceLocator, and a lazily created BookListViewModel whose store comes from this fragment
 * through FragmentProvider and ViewModelStoreSupplier. onViewCreated sizes the status bar spacer,
 * attaches click listeners and the adapter, and observes two LiveData sources that drive the
 * header and the list. EventBus registration runs from onStart to onDestroy, so purchase events
 * still trigger refetches while the fragment is stopped.
 */
package app.reward;

import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.LoadState;
import app.dorneren.async.ActionResultObserver;

import kotlin.jvm.internal.FunctionReferenceImpl;
import app.dorneren.async.BookClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.view.RoundImageView;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;
import com.renretro.dorneren.viewbingding.ViewBindingDelegatesKt;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen listing the user's books. The list is fetched when the view is created, on a reload tap,
 * on every logged-in user-info state and on every BookPurchasedEvent.
 */
public final class BookFragment extends Fragment {

    /**
     * Kotlin property references used as the key for the binding delegate. Index 0 is the only
     * entry; it is filled in the static block and passed by getBinding.
     */
    public static final KProperty<Object>[] delegates;
    /**
     * Delegate that builds the binding by running BookBindingFunction on the fragment's root view.
     */
    public final FragmentViewBindingProperty viewBindingProperty;
    /**
     * Taken from ServiceLocator at construction, so the lookup happens before any view exists; its
     * state LiveData feeds the header in onViewCreated.
     */
    public final LoginInfoViewModel bookService;
    /**
     * Nothing is created until the first getValue call. The ViewModel then lives in this
     * fragment's own ViewModelStore, so it is shared across view recreations but not with other
     * fragments.
     */
    public final Lazy viewModel;
    public final PetListAdapter adapter;

    /**
     * Passing the layout id to the Fragment constructor lets the framework inflate fragment_book
     * itself, so the class needs no onCreateView.
     */
    public BookFragment() {
        super(R.layout.fragment_book);
        this.viewBindingProperty = ViewBindingDelegatesKt.viewBinding(this, BookBindingFunction.INSTANCE);
        this.bookService = ServiceLocator.provider.get(LoginInfoViewModel.class);
        BookFragment.FragmentProvider fragment = new BookFragment.FragmentProvider(this);
        // The owner chain is FragmentProvider, which returns this fragment, and
        // ViewModelStoreSupplier, which reads that fragment's ViewModelStore. Creation extras come
        // from the fragment's defaults.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookListViewModel.class), new BookFragment.ViewModelStoreSupplier(fragment), this::getDefaultViewModelCreationExtras, null);
        this.adapter = new PetListAdapter();
    }

    /**
     * The first call creates the BookListViewModel through the lazy. Calling it before the
     * fragment is attached would fail to reach a ViewModelStore.
     */
    public final BookListViewModel getViewModel() {
        return (BookListViewModel) viewModel.getValue();
    }

    public final FragmentBookBinding getBinding() {
        // delegates[0] identifies the property to the delegate.
        return (FragmentBookBinding) this.viewBindingProperty.getValue(this, BookFragment.delegates[0]);
    }

    /**
     * Unregistering here, not in onStop, matches onStart's guarded register. The subscription
     * stays alive across stop and start cycles and ends only when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        boolean registered = EventBus.getDefault().isRegistered(this);
        if (registered) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the refetch and any LiveData
     * updates it causes start there whatever thread posted the purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPetStateChange(@NonNull BookPurchasedEvent bookChange) {
        Intrinsics.checkNotNullParameter(bookChange, "bookChange");
        this.getViewModel().fetchMyBookList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any throwable from the analytics call is swallowed, so a tracking failure cannot break
        // onResume.
        try {
            MobclickAgent.onEvent(App.getInstance(), "book_sw");
        } catch (Throwable ignored) {
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber. Since onStart runs again
        // after every stop, this check is what keeps the call from failing on the second start.
        boolean registered = EventBus.getDefault().isRegistered(this);
        if (!registered) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Sizes the spacer to the system status bar height. When the fragment has no context the
        // height falls back to 0, so the spacer collapses.
        Space spaceStatusbar = this.getBinding().spaceStatusbar;
        android.view.ViewGroup.LayoutParams layoutParams = this.getBinding().spaceStatusbar.getLayoutParams();
        Integer statusBarHeight;
        Context context = this.getContext();
        if (context == null) {
            statusBarHeight = null;
        } else {
            // Looks up the platform dimension resource by name at runtime.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        int height;
        if (statusBarHeight == null) {
            Integer fallback = 0;
            height = fallback.intValue();
        } else {
            height = statusBarHeight.intValue();
        }

        layoutParams.height = height;
        spaceStatusbar.setLayoutParams(layoutParams);
        // The error view is a ViewStub. Its reload button is wired only when the stub inflates,
        // because the views do not exist before that.
        this.getBinding().networkError.setOnInflateListener((stub, inflated) -> {
            TextView reloadButton = inflated.findViewById(R.id.tv_reload);
            reloadButton.setOnClickListener(it -> getViewModel().fetchMyBookList());
        });
        // Initial fetch. Later fetches come from the reload button, purchase events and logged-in
        // user states.
        this.getViewModel().fetchMyBookList();
        this.getBinding().userAvatar.setOnClickListener(new ActionClickListener(this, 24));
        this.getBinding().userGoldBalance.setOnClickListener(new BookClickListener(this, 0));
        this.getBinding().recharge.setOnClickListener(new ClickDispatcher(this, 24));
        RecyclerView recyclerView = this.getBinding().rv;
        recyclerView.setAdapter(this.adapter);
        if (recyclerView.getAdapter() != null) {
            // The decoration is appended at the end of the decoration list (index -1). Its pixel
            // size comes from DimensionUtils with the arguments shown.
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DimensionUtils.toPixels(1, 20, 0.5F)), -1);
        }
        // Observed with the view lifecycle, so the observer is dropped with the view. Every state
        // updates the header (avatar, name, balance and crown) and a logged-in one refetches the list.
        bookService.state.observe(this.getViewLifecycleOwner(), new ActionResultObserver(this, 4));
        // A failed load shows the network error view (inflating it the first time) and any other
        // state hides it; a loaded list replaces the adapter's contents through submitList.
        this.getViewModel().getBooks().observe(this.getViewLifecycleOwner(), it -> {
            getBinding().networkError.setVisibility(it.getStatus() == LoadState.State.FAIL ? View.VISIBLE : View.GONE);
            // When the result carries no data, submitList receives null and the adapter is
            // emptied.
            adapter.submitList(it.getData() == null ? null : it.getData().getData());
        });
    }

    static {
        // Builds the single property reference stored in delegates.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(BookFragment.class, "viewBinding", "getViewBinding()Lcom/renretro/dorneren/databinding/FragmentBookBinding;", 0);
        properties[0] = property;
        delegates = properties;
    }

    /**
     * Function0 that returns the fragment it was given. It serves as the owner producer for
     * ViewModelStoreSupplier.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Fragment invoke() {
            return fragment;
        }

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Invokes the owner producer, casts the result to ViewModelStoreOwner and returns its
     * ViewModelStore, checking that the store is not null. Fragment implements
     * ViewModelStoreOwner, so FragmentProvider's result passes the cast.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreSupplier(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    /**
     * Binds fragment_book's root view into a FragmentBookBinding by looking up twelve required
     * children, then casting the root to ConstraintLayout. The result is null-checked before each
     * next lookup.
     */
    public static final class BookBindingFunction extends FunctionReferenceImpl implements Function1 {
        public static final BookFragment.BookBindingFunction INSTANCE;

        @Override
        public Object invoke(Object o) {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "p0");
            // id is updated before each lookup, so whenever the chain stops, id holds the first
            // view that was missing.
            int id = R.id.head;
            View head = ViewBindings.findChildViewById(view, R.id.head);
            if (head != null) {
                id = R.id.network_error;
                ViewStub networkError = (ViewStub) ViewBindings.findChildViewById(view, R.id.network_error);
                if (networkError != null) {
                    id = R.id.recharge;
                    TextView recharge = (TextView) ViewBindings.findChildViewById(view, R.id.recharge);
                    if (recharge != null) {
                        id = R.id.rv;
                        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
                        if (rv != null) {
                            id = R.id.space_statusbar;
                            Space spaceStatusbar = (Space) ViewBindings.findChildViewById(view, R.id.space_statusbar);
                            if (spaceStatusbar != null) {
                                id = R.id.user_avatar;
                                RoundImageView userAvatar = (RoundImageView) ViewBindings.findChildViewById(view, R.id.user_avatar);
                                if (userAvatar != null) {
                                    id = R.id.user_avatar_left;
                                    View userAvatarLeft = ViewBindings.findChildViewById(view, R.id.user_avatar_left);
                                    if (userAvatarLeft != null) {
                                        id = R.id.user_gold;
                                        FrameLayout userGold = (FrameLayout) ViewBindings.findChildViewById(view, R.id.user_gold);
                                        if (userGold != null) {
                                            id = R.id.user_gold_balance;
                                            LinearLayout userGoldBalance = (LinearLayout) ViewBindings.findChildViewById(view, R.id.user_gold_balance);
                                            if (userGoldBalance != null) {
                                                id = R.id.user_gold_count;
                                                TextView userGoldCount = (TextView) ViewBindings.findChildViewById(view, R.id.user_gold_count);
                                                if (userGoldCount != null) {
                                                    id = R.id.user_name;
                                                    TextView userName = (TextView) ViewBindings.findChildViewById(view, R.id.user_name);
                                                    if (userName != null) {
                                                        id = R.id.vip_image_tip;
                                                        ImageView vipImageTip = (ImageView) ViewBindings.findChildViewById(view, R.id.vip_image_tip);
                                                        if (vipImageTip != null) {
                                                            return new FragmentBookBinding((ConstraintLayout) view, head, networkError, recharge,
                                                                    rv, spaceStatusbar, userAvatar, userAvatarLeft, userGold, userGoldBalance,
                                                                    userGoldCount, userName, vipImageTip);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // If, for example, the recharge view is absent, id still holds R.id.recharge. The
            // exception then names that resource, and no views after it are looked up.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        static {
            // Single shared instance passed to the viewBinding delegate.
            BookFragment.BookBindingFunction instance = new BookFragment.BookBindingFunction();
            INSTANCE = instance;
        }

        public BookBindingFunction() {
            // Arguments describe the function reference: arity 1, owner class FragmentBookBinding,
            // name bind and its JVM signature.
            super(1, FragmentBookBinding.class, "bind", "bind(Landroid/view/View;)Lcom/renretro/dorneren/databinding/FragmentBookBinding;", 0);
        }
    }
}
