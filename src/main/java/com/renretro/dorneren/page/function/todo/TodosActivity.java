package com.renretro.dorneren.page.function.todo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;

import kotlin.jvm.internal.Intrinsics;
import app.dorneren.async.NewTodoTaskDialog;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TodosActivity extends AppCompatActivity {
    public TodosActivity() {
        super(R.layout.activity_todos);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent().getStringExtra("todo_from");
        if (from != null) {
            // A string switch compares hash codes first, then uses `equals` to rule out
            // collisions; any other value logs no event.
            switch (from.hashCode()) {
                case -50537696:
                    if (from.equals("todo_from_float")) {
                        MobclickAgent.onEvent(this, "todo_sw", MapsKt.mapOf(new Pair("todo_source", "todo_source_float")));
                        break;
                    }
                    break;
                case -1343157:
                    if (from.equals("todo_from_page")) {
                        MobclickAgent.onEvent(this, "todo_sw", MapsKt.mapOf(new Pair("todo_source", "todo_source_page")));
                        break;
                    }
                    break;
                case 969788131:
                    if (from.equals("todo_from_pet")) {
                        MobclickAgent.onEvent(this, "todo_sw", MapsKt.mapOf(new Pair("todo_source", "todo_source_pet")));
                        break;
                    }
                    break;
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a result of 2 from any request opens the dialog.
        if (resultCode == 2) {
            NewTodoTaskDialog dialog = new NewTodoTaskDialog();
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            dialog.show(fragmentManager, "new-todo-task");
        }
    }
}
