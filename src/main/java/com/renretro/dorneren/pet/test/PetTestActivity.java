/*
 * Builds a test screen that binds its views by hand and fills a spinner with pet names. The names
 * are the file names of the "pets" assets after they are copied into app storage. The spinner and
 * five buttons each get a listener that is handed this activity. If any expected view is absent,
 * onCreate throws an exception that names the first id it could not find.
 */
package com.renretro.dorneren.pet.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renretro.beautify.collection.pets.R;

import common.core.app.databinding.PetTestBinding;
import common.core.app.pet.files.PetFileUtils;
import common.core.app.pet.test.AddClickListener;
import common.core.app.pet.test.AddToActivityClickListener;
import common.core.app.pet.test.AddToViewClickListener;
import common.core.app.pet.test.DismissActivityClickListener;
import common.core.app.pet.test.DismissClickListener;
import common.core.app.pet.test.PetSpinnerListener;

import java.io.File;
import java.util.ArrayList;

public final class PetTestActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate once every lookup has succeeded, and before any listener is attached.
     */
    public PetTestBinding binding;
    public String selectedPet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because the root itself becomes the content
        // view once binding succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_pet_test, null, false);
        // missingId is advanced just before each lookup, so when the chain stops it holds the id
        // of the first view that returned null.
        int missingId = R.id.add;
        Button addButton = (Button) view.findViewById(R.id.add);
        if (addButton != null) {
            missingId = R.id.addToActivity;
            Button addToActivityButton = (Button) view.findViewById(R.id.addToActivity);
            if (addToActivityButton != null) {
                missingId = R.id.addToView;
                Button addToViewButton = (Button) view.findViewById(R.id.addToView);
                if (addToViewButton != null) {
                    missingId = R.id.dismiss;
                    Button dismissButton = (Button) view.findViewById(R.id.dismiss);
                    if (dismissButton != null) {
                        missingId = R.id.dismissActivity;
                        Button dismissActivityButton = (Button) view.findViewById(R.id.dismissActivity);
                        if (dismissActivityButton != null) {
                            missingId = R.id.name;
                            AppCompatSpinner nameSpinner = (AppCompatSpinner) view.findViewById(R.id.name);
                            if (nameSpinner != null) {
                                missingId = R.id.show_platform;
                                FrameLayout showPlatform = (FrameLayout) view.findViewById(R.id.show_platform);
                                if (showPlatform != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) view.findViewById(R.id.title);
                                    if (title != null) {
                                        // The layout root must be a ConstraintLayout; any other
                                        // root type makes this cast throw.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        PetTestBinding petTestBinding = new PetTestBinding(constraintLayout, addButton, addToActivityButton, addToViewButton, dismissButton, dismissActivityButton, nameSpinner, showPlatform, title);
                                        this.binding = petTestBinding;
                                        setContentView(constraintLayout);
                                        // The copy must run before listing, because listFiles
                                        // gives null when the pets directory does not exist, and
                                        // files.length would then throw.
                                        PetFileUtils.copyAssets("pets", getFilesDir().getPath() + "/pets");
                                        File[] files = new File(getFilesDir(), "pets").listFiles();
                                        // Names follow listFiles order, which is not sorted; the
                                        // list is sized to the file count.
                                        ArrayList names = new ArrayList(files.length);
                                        for (File file : files) {
                                            names.add(file.getName());
                                        }
                                        AppCompatSpinner spinner = this.binding.name;
                                        // The adapter and the spinner listener share the same
                                        // names list, so a selected position maps to the same name
                                        // in both.
                                        spinner.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, names));
                                        spinner.setOnItemSelectedListener(new PetSpinnerListener(this, names));
                                        this.binding.addToView.setOnClickListener(new AddToViewClickListener(this));
                                        this.binding.addToActivity.setOnClickListener(new AddToActivityClickListener(this));
                                        this.binding.dismiss.setOnClickListener(new DismissClickListener(this));
                                        this.binding.dismissActivity.setOnClickListener(new DismissActivityClickListener(this));
                                        this.binding.add.setOnClickListener(new AddClickListener(this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if the dismiss button is absent,
        // missingId is still R.id.dismiss and the message carries its full resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
