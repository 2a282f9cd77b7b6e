/*
 * Loads an XML asset through the current activity and returns the list that a PointXmlHandler
 * fills during a SAX parse. The list is created before parsing and handed to the handler, so the
 * caller gets it back whether or not the parse finished.
 */
package com.cylavo.PowerBat;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import talroVel.basic.frame.ElfFrame;

public final class AssetXmlParser
{
  static String getRequiredAttribute(Attributes attributes, String name)
  {
    // The attribute is looked up with an empty namespace URI, and a missing attribute throws
    // instead of returning null.
    String value = attributes.getValue("", name);
    if (value == null)
    {
      throw new IllegalArgumentException("No value found for attribute: " + name);
    }
    return value;
  }

  public static final LinkedList parseXml(String inputPath)
    throws IOException
  {
    LinkedList router = new LinkedList();
    Activity activity = ElfFrame.getActivity();
    // An IOException from opening the asset reaches the caller before the try block is entered.
    InputStream in = activity.getAssets().open(inputPath);
    InputSource is = new InputSource(in);
    try
    {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      SAXParser saxParser = spf.newSAXParser();
      XMLReader xmlReader = saxParser.getXMLReader(); //get XMLReader instance
      xmlReader.setContentHandler(new PointXmlHandler(router)); //bind XMLHandler into XMLReader
      xmlReader.parse(is); //start parsing
    }
    catch (SAXException e)
    {
      // SAX and configuration errors are printed, not thrown, so the caller gets whatever the
      // handler had added before the failure.
      e.printStackTrace();
    }
    catch (ParserConfigurationException e)
    {
      e.printStackTrace();
    }
    finally
    {
      in.close();
    }
    return router;
  }
}
