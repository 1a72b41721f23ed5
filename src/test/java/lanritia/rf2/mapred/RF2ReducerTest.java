/*
 * Tests RF2Reducer on its own, with a mocked context, without running a job.
 */
package lanritia.rf2.mapred;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import java.util.Arrays;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.junit.Test;

public class RF2ReducerTest
{
	@Test
	@SuppressWarnings("unchecked")
	public void escribeLaMediaTruncadaBajoLaMismaLlave() throws Exception
	{
		RF2Reducer.Context context = mock(RF2Reducer.Context.class);
		Text llave = new Text("llave");
		new RF2Reducer().reduce(llave, Arrays.asList(new IntWritable(1), new IntWritable(2), new IntWritable(4)), context);
		// The values 1, 2 and 4 sum to 7, and integer division gives 7/3 = 2, which must be
		// written under the unchanged key.
		verify(context).write(llave, new IntWritable(2));
	}
}
