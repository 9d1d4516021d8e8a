package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Named string values kept on the phone, one record store a name, so they last from one run to
 * the next.
 */
public class rms_counter
{
	/**
	 * The stored value, or "" when there is none.
	 */
	static String Get(String name)
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore(name, true);
			try
			{
				if(store.getNumRecords() == 0)
					return "";
				// Only record 1 is used; Set always writes to it.
				return new String(store.getRecord(1));
			}
			finally
			{
				store.closeRecordStore();
			}
		}
		catch(Exception e)
		{
			// Any store error reads as no value, the same as an empty store.
			return "";
		}
	}

	/**
	 * Stores the value, replacing the one stored before.
	 */
	static void Set(String name, String value)
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore(name, true);
			// Default encoding, matching new String in Get.
			byte[] data = value.getBytes();
			if(store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
	}
}
