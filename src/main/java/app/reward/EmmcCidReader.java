/*
 * Collects eMMC card identifiers by running cat on the cid file of mmcblk0 through mmcblk3. The
 * non-empty output lines are joined, each followed by a space. An absent or unreadable device adds
 * nothing, so the result may be empty.
 */
package app.reward;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class EmmcCidReader {

    private static int MMC_MAX_PART_NUM = 4;

    public static String readCid() {
        StringBuilder cidBuilder = new StringBuilder();
        for (int i = 0; i < MMC_MAX_PART_NUM; i++) {
            String cidFilePath =
                    String.format(Locale.ENGLISH, "/system/bin/cat /sys/block/mmcblk%d/device/cid", i);
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(cidFilePath);
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        int length = line.length();
                        if (length > 0) {
                            cidBuilder.append(line).append(" ");
                        } else {
                            // An empty line ends reading for this device, and any later output
                            // from the same process is dropped.
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (process != null) {
                    // The process is destroyed in finally, so it is ended even when reading
                    // stopped early or threw.
                    process.destroy();
                }
            }
        }
        return cidBuilder.toString();
    }
}
