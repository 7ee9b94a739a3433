package app.reward;

import app.dorneren.async.Source;
import okio.Sink;
import java.io.File;
import java.io.FileNotFoundException;

/** File operations behind one interface; {@link #SYSTEM} is the default implementation. */
public interface FileSystem {
	/**
	 * Throws if the file cannot be opened for reading.
	 */
	Source source(File file) throws FileNotFoundException;

	Sink openSink(File file);

	Sink appendingSink(File file);

	void delete(File directory);

	boolean exists(File file);

	long size(File file);

	void rename(File from, File to);

	void mkdirs(File directory);

	/**
	 * Shared default used by callers that are not given another implementation.
	 */
	FileSystem SYSTEM = new SystemFileSystem();
}
