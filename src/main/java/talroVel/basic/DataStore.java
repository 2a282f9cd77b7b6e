/*
 * Persists one object per class with Java serialization, in a file named after the class's full
 * name under a path built from the app package name. load reads that file through readFile and,
 * when nothing usable comes back, falls back to a fresh instance made with the class's no-argument
 * constructor; save writes the object under the same name. I/O and reflection failures are printed
 * and swallowed, so callers see only null or a default object.
 */
package talroVel.basic;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public final class DataStore {
	/**
	 * Returns null when the read yields nothing and newInstance then throws one of the two caught
	 * exceptions, for example when the no-argument constructor is not accessible.
	 */
	public static Object load(final Context ctx, final Class objectClass) {
		Object object = null;		
		object = readFile("data/data/" +  ctx.getPackageName() + "/" + objectClass.getName());
		if (object == null) {
			try {
				object = objectClass.newInstance();
			} catch (final IllegalAccessException e) {
				e.printStackTrace();
			} catch (final InstantiationException e) {
				e.printStackTrace();
			}
		}		
		return object;
	}
	/**
	 * Yields null on a missing file, a bad stream header, an unknown class or any read error.
	 */
	private static Object readFile(final String file) {
		Object object = null;
		ObjectInputStream in = null;
		FileInputStream fStream = null;
		try {
			fStream = new FileInputStream(file);
		}catch (final FileNotFoundException e) {
			e.printStackTrace();
			fStream=null;
		}
		
		if(fStream!=null)
		{
			try {
				in = new ObjectInputStream(fStream);
				try {					
					object = in.readObject();
					in.close();
				} catch (final OptionalDataException e) {
					e.printStackTrace();
				} catch (final ClassNotFoundException e) {
					e.printStackTrace();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			} catch (final StreamCorruptedException e) {
				e.printStackTrace();
			} catch (final IOException e) {
				e.printStackTrace();
			}	
			try {
				// Closes the file stream on every path once the file has opened, whatever the
				// object read did.
				fStream.close();
			} catch (final IOException e) {
			}
		}

		return object;
	}
	public static void save(final Context ctx, final Object obj) {
		if (obj != null) {
			// The name comes from the runtime class, so load finds the file only when given that
			// exact class.
			final String file = "data/data/" + ctx.getPackageName() + "/"+obj.getClass().getName();
			ObjectOutputStream out = null;
			FileOutputStream fStream = null;
			try {
				fStream = new FileOutputStream(file);				
			} catch (final FileNotFoundException e) {
				e.printStackTrace();
				fStream=null;
			}
			if(fStream!=null)
			{
				try {
					out = new ObjectOutputStream(fStream);
					out.writeObject(obj);
					out.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
				try {
					fStream.close();
				} catch (final IOException e) {
				}
			}
		}
	}
}
