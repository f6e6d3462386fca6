/*
 * Launches the packaged jar as a separate Java process, collects its merged stdout and stderr, and
 * asserts the output reports Rector.png as 8x8.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.Test;

public class RectorIT {
   @Test
   public void jarRunsRectorWithItsImageFound() throws Exception {
      Process process = new ProcessBuilder("java", "-jar", "target/program.jar").redirectErrorStream(true).start();
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      InputStream in = process.getInputStream();
      // Drain the output before waiting, so the child cannot block on a full pipe.
      for (int b; (b = in.read()) != -1; ) {
         output.write(b);
      }
      process.waitFor();
      // The full output is the failure message.
      assertTrue(output.toString(), output.toString().contains("Rector.png: (8x8)"));
   }
}
