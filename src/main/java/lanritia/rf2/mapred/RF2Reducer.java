/*
 * Averages the durations grouped under each key and writes the truncated integer mean.
 */
package lanritia.rf2.mapred;

import java.io.IOException;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class RF2Reducer extends Reducer<Text, IntWritable, Text, IntWritable>
{
	@Override
	protected void reduce(Text key, Iterable<IntWritable> values, Context context)
	        throws IOException, InterruptedException
	{	
		double duracionPromedioViaje = 0;
		long nItems = 0;
		
		for (IntWritable iw : values)
		{
			duracionPromedioViaje += iw.get();
			nItems++;
		}
		
		// The sum is a double, so division is fractional before the cast, e.g. values 3 and 4 give
		// 3.5, written as 3.
		context.write(key, new IntWritable((int)(duracionPromedioViaje / nItems)));
	}
}
