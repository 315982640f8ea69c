package com.sylatix.terminalsdk.internal;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;

import java.io.BufferedReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class TagLoader {

  class DataDictionary {

    public ArrayList<TagDefinition> dataDictionary;

    public ArrayList<TagDefinition> validatedDictionary()
        throws LibraryUncheckedException
    {
      if (dataDictionary == null) {
        throw new LibraryUncheckedException(ExceptionCode.X6F31);
      }
      if (dataDictionary.size() == 0) {
        throw new LibraryUncheckedException(ExceptionCode.X6F32);
      }

      return dataDictionary;
    }

  }

  private static final ArrayList<TagDefinition> parseDictionary(BufferedReader reader) throws LibraryUncheckedException
  {
    DataDictionary dictionary = null;
    try {
      dictionary = new Gson().fromJson(reader, DataDictionary.class);
    }
    catch (JsonIOException e) {
      throw new LibraryUncheckedException(ExceptionCode.X0132);
    }
    catch (JsonSyntaxException e) {
      throw new LibraryUncheckedException(ExceptionCode.X0133);
    }

    ArrayList<TagDefinition> list = dictionary.validatedDictionary();

    return list;
  }

  // Rebuilds a string from the encoded byte table.
  private static String decodeString(byte offset, byte length, int seed) {
    byte[] source = bytes;
    int index = offset + 4;
    int value = seed + 98;
    int size = length * 2 + 14;
    byte[] out = new byte[size];
    int last = size - 1;
    int pos = 0;
    if (source == null) {
      value = last + -value - 2;
    }
    while (true) {
      index++;
      out[pos] = (byte) value;
      if (pos == last) {
        return new String(out, 0);
      }
      byte next = source[index];
      pos++;
      value = value + -next - 2;
    }
  }

  protected static final HashMap<Integer, Tag> buildTagMap(BufferedReader reader) throws LibraryUncheckedException
  {
    HashMap<Integer, Tag> tmap = new HashMap<Integer, Tag>();
    Iterator<TagDefinition> iterator = parseDictionary(reader).iterator();

    while (iterator.hasNext() == true) {
      TagDefinition tag = iterator.next();

      String tagValue = tag.getTag();
      byte[] id = null;


      Tag td = null;
      try {

        Method m = Class.forName(TagLoader.decodeString(
            (byte) bytes[31], (byte) (bytes[31] & 16), (byte) bytes[34])).getMethod(
            TagLoader.decodeString((byte) (bytes[59] + 1), (byte) bytes[21], (byte) bytes[83]),
            new Class[] {String.class});
        id = (byte[]) m.invoke(null, new Object[] {tagValue});
      }

      catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null)
          throw sneakyThrow(cause);
        throw sneakyThrow(e);
      }
      Tag.Format formatValue = Tag.Format.valueOf(tag.getFormat());

      String[] updateArray = tag.getUpdate();

      if (updateArray != null) {
        Tag.SourceSignal[] update = null;
        try {
          Method m = Class.forName(TagLoader.decodeString(
              (byte) bytes[31], (byte) (bytes[31] & 16), (byte) bytes[34])).getMethod(
              decodeString((byte) (decodeOffset | 9), (byte) bytes[22], (byte) bytes[57]),
              new Class[] {String[].class, Class.class});
          update = (Tag.SourceSignal[]) m.invoke(null, new Object[] {updateArray, Tag.SourceSignal.class});
        }
        catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null)
            throw sneakyThrow(cause);
          throw sneakyThrow(e);
        }

        td = new Tag(
            id,
            formatValue,
            tag.getMinLen(),
            tag.getMaxLen(),
            tag.getName(),
            tag.getTemplate(),
            tag.getBlockSize(),
            update,
            tag.getError());
      }
      else{
        td = new Tag(
            id,
            formatValue,
            tag.getMinLen(),
            tag.getMaxLen(),
            tag.getName(),
            tag.getTemplate(),
            tag.getBlockSize(),

            tag.getError());
      }

      int key;
      try {
        Method m = Class.forName(TagLoader.decodeString(
            (byte) bytes[31], (byte) (bytes[31] & 16), (byte) bytes[34])).getMethod(
            TagLoader.decodeString((byte) 80, (byte) bytes[5], (byte) bytes[5]),
            new Class[] {byte[].class});

        key = (Integer) m.invoke(null, new Object[] {id});
      }

      catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null)
          throw sneakyThrow(cause);
        throw sneakyThrow(e);
      }
      tmap.put(key, td);

    }

    return tmap;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static byte[] bytes = null;
  public static int decodeOffset;

  static void initDecodeTable() {
    bytes = new byte[]{};
    decodeOffset = 54;
  }

  static {
    initDecodeTable();
  }
}
