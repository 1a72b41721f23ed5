/*
 * Sets up one Hadoop MapReduce job that feeds the text files at args[0] through RF2Mapper and
 * RF2Reducer and writes Text/IntWritable pairs to args[1].
 */
package lanritia.rf2.mapred;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

public class RF2Driver extends Configured implements Tool
{
	@Override
	public int run(String[] args) throws Exception
	{
		Job job = Job.getInstance(getConf(), "RF2");
		job.setJarByClass(RF2Driver.class);
		job.setMapperClass(RF2Mapper.class);
		job.setReducerClass(RF2Reducer.class);
		// No separate map output classes are set, so these two calls also fix the mapper's output
		// types.
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(IntWritable.class);
		FileInputFormat.addInputPath(job, new Path(args[0]));
		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception
	{
		// ToolRunner first moves generic Hadoop options into the configuration, and run's 0 or 1
		// becomes the exit code.
		System.exit(ToolRunner.run(new RF2Driver(), args));
	}
}
