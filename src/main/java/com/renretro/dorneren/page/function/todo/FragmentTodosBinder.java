package com.renretro.dorneren.page.function.todo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

import app.dorneren.async.FragmentTodosBinding;
import kotlin.jvm.internal.Intrinsics;
import app.reward.TitleBarBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragmentTodosBinder extends FunctionReferenceImpl implements Function1 {
    public static final FragmentTodosBinder INSTANCE = new FragmentTodosBinder();

    public FragmentTodosBinder() {
        // Arity 1, the owning class, the name and the JVM signature describe the referenced `bind`
        // function for Kotlin reflection and reference equality.
        super(1, FragmentTodosBinding.class, "bind", "bind(Landroid/view/View;)Lcom/renretro/dorneren/databinding/FragmentTodosBinding;", 0);
    }

    public Object invoke(Object model) {
        View p0 = (View) model;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // `i` always holds the id currently being searched, so each failure branch reports the
        // right resource name.
        int i = R.id.add_todo;
        TextView addTodo = (TextView) ViewBindings.findChildViewById(p0, i);
        if (addTodo != null) {
            i = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(p0, i);
            if (recycler != null) {
                i = R.id.title_bar;
                View titleBar = ViewBindings.findChildViewById(p0, i);
                if (titleBar != null) {
                    // The title bar is a nested layout, so its view is bound separately through
                    // `TitleBarBinding.bind` before being stored.
                    return new FragmentTodosBinding((ConstraintLayout) p0, addTodo, recycler, TitleBarBinding.bind(titleBar));
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(p0.getResources().getResourceName(i)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(p0.getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(p0.getResources().getResourceName(i)));
        }
    }
}
