// Stand-in for the process engine.
package org.telnevio.engine.impl;

import org.w3c.dom.*;
import javax.xml.transform.*;
import javax.xml.parsers.*;
import java.util.*;
import java.io.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class Xml {
    private static DocumentBuilderFactory factory() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory;
    }

    public static Element parse(byte[] content) throws SAXException {
        if (content == null) throw new SAXException("No content");
        try {
            DocumentBuilder builder = factory().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            return builder.parse(new ByteArrayInputStream(content)).getDocumentElement();
        } catch (IOException | ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }

    public static Element create(String rootName) {
        try {
            Document document = factory().newDocumentBuilder().newDocument();
            return (Element) document.appendChild(document.createElement(rootName));
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Element add(Element parent, String name, Object... attributes) {
        Element element = (Element) parent.appendChild(parent.getOwnerDocument().createElement(name));
        for (int i = 0; i < attributes.length; i += 2) {
            if (attributes[i + 1] != null) element.setAttribute((String) attributes[i], String.valueOf(attributes[i + 1]));
        }
        return element;
    }

    public static String attribute(Element element, String name) { return element.hasAttribute(name) ? element.getAttribute(name) : null; }

    public static List<Element> children(Element parent, String name) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName())) children.add((Element) node);
        }
        return children;
    }

    public static byte[] bytes(Element root) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(root.getOwnerDocument()), new StreamResult(out));
            return out.toByteArray();
        } catch (TransformerException e) {
            throw new IllegalStateException(e);
        }
    }
}
