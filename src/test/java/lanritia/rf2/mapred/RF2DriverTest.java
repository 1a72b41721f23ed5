/*
 * Runs the whole job locally on a six-line CSV and checks that the reducer's output file holds
 * exactly two lines.
 */
package lanritia.rf2.mapred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.apache.hadoop.util.ToolRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RF2DriverTest
{
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Test
	public void escribeLasDuracionesDeLosViajesValidos() throws Exception
	{
		File entrada = carpeta.newFile("viajes.csv");
		// Only a path is built here, not the directory, because the job fails if its output
		// directory already exists.
		File salida = new File(carpeta.getRoot(), "salida");
		// Row 3 lacks a fourth field, row 4 has a non-date start and row 6 ends before it starts;
		// only two keys are expected in the output.
		Files.write(entrada.toPath(), Arrays.asList(
		        "1,2020-01-01 10:00:00,2020-01-01 10:30:00,a",
		        "2,2020-01-01 11:00:00,2020-01-01 12:00:00,a",
		        "3,2020-01-01 10:00:00,2020-01-01 11:00:00",
		        "4,fecha,2020-01-01 11:00:00,a",
		        "5,2020-01-01 10:00:00,2020-01-01 10:10:00,a",
		        "6,2020-01-01 10:00:00,2020-01-01 09:00:00,a"));
		assertEquals(0, ToolRunner.run(new RF2Driver(), new String[] { entrada.getPath(), salida.getPath() }));
		// part-r-00000 is the file written by the first reducer, the only one this job uses.
		List<String> lineas = Files.readAllLines(new File(salida, "part-r-00000").toPath());
		assertEquals(2, lineas.size());
		assertTrue(lineas.get(0), lineas.get(0).matches("2020-01-01 10:00:00-?\\d+\t1"));
		assertTrue(lineas.get(1), lineas.get(1).matches("2020-01-01 11:00:00-?\\d+\t3"));
	}
}
