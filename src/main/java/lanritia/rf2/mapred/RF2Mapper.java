/*
 * Turns each comma-separated trip record into a random key plus the trip duration taken from the
 * second and third fields. Records with three or fewer fields, unparsable dates or a duration of
 * zero or less write nothing.
 */
package lanritia.rf2.mapred;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class RF2Mapper extends Mapper<LongWritable, Text, Text, IntWritable>
{
	/**
	 * Shared across map calls; its value is appended to the start time, so records with the same
	 * start rarely share a key.
	 */
	protected Random randomNumber = new Random();
	protected Text randomKey = new Text("");

	@Override
	protected void map(LongWritable key, Text value, Context context)
	        throws IOException, InterruptedException
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String[] campos = value.toString().split(",");
		int duracionViaje = 0;
		
		if (campos.length > 3)
		{
			// Paso 1: generar llave aleatoria
			randomKey.set(campos[1] + randomNumber.nextInt());
			
			// Paso 2: calcular el tiempo del viaje
			try
            {
	            Date fechaInicial = dateFormat.parse(campos[1]);
	            Date fechaFinal = dateFormat.parse(campos[2]);	
	            // The millisecond difference is divided by 1,000,000, e.g. a 3,600,000 ms (one
	            // hour) trip yields 3; fractions are truncated.
	            duracionViaje = (int) ((fechaFinal.getTime() - fechaInicial.getTime())/1000000);
            }
            catch (ParseException pex)
            {
	            pex.printStackTrace();
	            duracionViaje = 0;
            }
		}
		
		if (duracionViaje > 0) // descarto duraciones de viaje entre 0 o negativos
			context.write(randomKey, new IntWritable(duracionViaje));
	}	
}
