package app.reward;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
	/**
	 * At most one of paused and stopped is true. stopped stays true through a restart until
	 * onResume clears it.
	 */
	public boolean paused = false;

	public boolean stopped = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.paused = false;
		this.stopped = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		this.paused = true;
		this.stopped = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.paused = false;
		this.stopped = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		this.stopped = true;
		this.paused = false;
	}

	/**
	 * Called on leaving a page that may have put a floating window up; the pages of this tree
	 * put none up of their own, so nothing is left to close.
	 */
	public void shutdownFloatWindow() {
	}

}
