/* Stand-in for Firebase Installations' CrossProcessLock (not served by any registry): a file lock
   that keeps other processes of the app out while it is held. */
package com.google.firebase.installations;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class ProcessLock {
    private final FileChannel channel;
    private final FileLock lock;

    private ProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Takes the lock named lockName under the app's files; null when it can't be had. */
    public static ProcessLock acquire(Context context, String lockName) {
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), lockName), "rw").getChannel();
            return new ProcessLock(channel, channel.lock());
        } catch (Exception e) {
            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (Exception ignored) {
            }
            return null;
        }
    }

    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (Exception ignored) {
        }
    }
}
